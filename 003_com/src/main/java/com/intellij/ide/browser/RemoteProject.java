// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import java.util.concurrent.CompletionStage;

public interface RemoteProject {
  default CompletionStage<Void> connect() {
    throw new UnsupportedOperationException();
  }

  default void putFlag(String str, long key, boolean on) {
    throw new UnsupportedOperationException();
  }

  default boolean hasFlag(String str, long keyHigh, char keyLow) {
    throw new UnsupportedOperationException();
  }

  default boolean isReady(long key) {
    throw new UnsupportedOperationException();
  }
}

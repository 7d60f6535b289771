// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

public interface RemoteModule {
  default void refreshItems() {
    throw new UnsupportedOperationException();
  }
}

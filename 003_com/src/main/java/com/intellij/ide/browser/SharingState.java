// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

public interface SharingState {
  default void collectItems(long key, Participant participant, boolean selected) {
    throw new UnsupportedOperationException();
  }

  default void notifyListener(long key) {
    throw new UnsupportedOperationException();
  }
}

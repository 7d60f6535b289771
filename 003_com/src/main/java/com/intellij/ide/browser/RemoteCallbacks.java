// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

public interface RemoteCallbacks {
  default void dispatchAction(long key) {
    throw new UnsupportedOperationException();
  }

  default void refreshState(long key) {
    throw new UnsupportedOperationException();
  }

  default void processCommand(long key, char ch) {
    throw new UnsupportedOperationException();
  }

  default void browseUrl(long key) {
    throw new UnsupportedOperationException();
  }

  default void openLink(long key, char ch) {
    throw new UnsupportedOperationException();
  }
}

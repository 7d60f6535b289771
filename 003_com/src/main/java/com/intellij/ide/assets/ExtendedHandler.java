// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

import com.intellij.jba.action.ActionHandle;
import com.intellij.ide.license.HandlerException;

public interface ExtendedHandler {
  default void formatMessageReleaseSession(long key) {
    throw new UnsupportedOperationException();
  }

  default void releaseSession(long key) {
    throw new UnsupportedOperationException();
  }

  default void handleEvent(long key, ActionHandle handle) throws HandlerException {
    throw new UnsupportedOperationException();
  }
}

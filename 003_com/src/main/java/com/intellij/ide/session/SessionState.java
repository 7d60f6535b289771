// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.session;

public class SessionState {
  public static Object current() {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

public class SessionContext {
  public static Object current() {
    throw new UnsupportedOperationException();
  }

  public static Object getSession() {
    throw new UnsupportedOperationException();
  }

  public static void accept(String value) {
    throw new UnsupportedOperationException();
  }

  public static void check(String value) {
    throw new UnsupportedOperationException();
  }
}

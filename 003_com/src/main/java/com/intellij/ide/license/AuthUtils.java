// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class AuthUtils {
  public static String marker() {
    throw new UnsupportedOperationException();
  }

  public static String getState() {
    throw new UnsupportedOperationException();
  }

  public static String getToken() {
    throw new UnsupportedOperationException();
  }

  public static String getMarker() {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

public class EventKey<T> {
  public static String[] tags() {
    throw new UnsupportedOperationException();
  }

  public static String[] keys() {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

public class IntegrityState {
  public static String[] current() {
    throw new UnsupportedOperationException();
  }
}

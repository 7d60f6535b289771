// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

public class StringPair {
  public StringPair(String p0, String p1) {
    throw new UnsupportedOperationException();
  }
}

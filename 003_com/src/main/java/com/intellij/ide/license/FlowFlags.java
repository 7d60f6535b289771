// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class FlowFlags {
  public static String marker() {
    throw new UnsupportedOperationException();
  }
}

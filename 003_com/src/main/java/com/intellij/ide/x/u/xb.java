// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u;

public class xb {
  public static int[] x() {
    throw new UnsupportedOperationException();
  }
}

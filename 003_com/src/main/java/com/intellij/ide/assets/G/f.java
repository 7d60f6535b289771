// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

public class f {
  public f(String p0, long p1, long p2, char p3, String p4, String p5, int p6, String p7, String p8, String p9) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

public class kA {
  public kA(long p0, Object p1, char p2) {
    throw new UnsupportedOperationException();
  }
}

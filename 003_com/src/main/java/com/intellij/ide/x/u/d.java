// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u;

public class d {
  protected void G(long key) {
    throw new UnsupportedOperationException();
  }

  public d(long p0, String p1, String p2, char p3) {
    throw new UnsupportedOperationException();
  }
}

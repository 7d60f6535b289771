// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

public class Z {
  public Z(long p0, com.intellij.ide.x.u.e p1) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.x;

public class x3 {
  public x3(com.intellij.ide.x.s p0, long p1, com.intellij.ide.assets.X p2, com.intellij.ide.x.u.c p3, com.intellij.ide.consentui.M p4, com.intellij.ide.x.u.xj p5) {
    throw new UnsupportedOperationException();
  }
}

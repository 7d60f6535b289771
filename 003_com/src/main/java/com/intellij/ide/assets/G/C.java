// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

import com.intellij.ide.assets.E;

public class C implements E {
  public C(xD p0, com.intellij.ide.x.u.g p1) {
    throw new UnsupportedOperationException();
  }
}

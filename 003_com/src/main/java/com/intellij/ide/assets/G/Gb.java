// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

import com.intellij.ide.assets.Q;

public class Gb implements Q {
  public Gb(com.intellij.ide.assets.X p0, long p1) {
    throw new UnsupportedOperationException();
  }
}

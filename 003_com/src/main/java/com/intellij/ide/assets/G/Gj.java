// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

import java.util.Date;

public class Gj {
  public Gj(long p0, String p1, Date p2) {
    throw new UnsupportedOperationException();
  }
}

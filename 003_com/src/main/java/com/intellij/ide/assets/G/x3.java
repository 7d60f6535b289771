// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

import java.util.Date;

public class x3 extends RuntimeException {
  public x3(Date p0, long p1) {
    throw new UnsupportedOperationException();
  }
}

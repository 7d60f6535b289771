// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

public class H {
  public H(long p0, X p1) {
    throw new UnsupportedOperationException();
  }
}

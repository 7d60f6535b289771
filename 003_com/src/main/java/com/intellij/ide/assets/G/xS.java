// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

public class xS extends RuntimeException {
  public xS(String p0) {
    throw new UnsupportedOperationException();
  }
}

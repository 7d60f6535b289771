// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.G;

public class G2 {
  public G2(String p0) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

public class LicenseException extends RuntimeException {
  public LicenseException(String p0, String p1, long p2, char p3) {
    throw new UnsupportedOperationException();
  }
}

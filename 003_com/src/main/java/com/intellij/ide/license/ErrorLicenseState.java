// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class ErrorLicenseState extends RuntimeException {
  public ErrorLicenseState(String p0, String p1, String p2, String p3, boolean p4) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class ExpiredLicenseState extends RuntimeException {
  public ExpiredLicenseState(String p0) {
    throw new UnsupportedOperationException();
  }

  public ExpiredLicenseState() {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.licensing.model;

import java.util.Date;

public class LicenseDescriptor {
  public String getPrefix(long key) {
    throw new UnsupportedOperationException();
  }

  public Date getDate(long key) {
    throw new UnsupportedOperationException();
  }

  public boolean hasFlagE(long key) {
    throw new UnsupportedOperationException();
  }

  public boolean hasFlagF(long key, char separator) {
    throw new UnsupportedOperationException();
  }

  public boolean hasFlagL(long key) {
    throw new UnsupportedOperationException();
  }

  public boolean hasFlagO(long key) {
    throw new UnsupportedOperationException();
  }

  public boolean hasFlagP(long key) {
    throw new UnsupportedOperationException();
  }
}

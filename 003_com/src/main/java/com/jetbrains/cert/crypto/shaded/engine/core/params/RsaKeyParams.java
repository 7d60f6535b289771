// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.cert.crypto.shaded.engine.core.params;

import java.math.BigInteger;

public class RsaKeyParams {
  public RsaKeyParams(boolean p0, long p1, BigInteger p2, char p3, BigInteger p4) {
    throw new UnsupportedOperationException();
  }
}

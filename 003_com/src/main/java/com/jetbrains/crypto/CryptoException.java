// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.crypto;

public class CryptoException extends RuntimeException {
  public static boolean primaryFlag() {
    throw new UnsupportedOperationException();
  }

  public static boolean secondaryFlag() {
    throw new UnsupportedOperationException();
  }
}

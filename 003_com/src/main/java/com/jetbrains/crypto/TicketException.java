// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.crypto;

public class TicketException extends RuntimeException {
  public static boolean isVerificationEnabled() {
    throw new UnsupportedOperationException();
  }

  public static boolean isDefaultMode() {
    throw new UnsupportedOperationException();
  }

  public TicketException(String p0) {
    throw new UnsupportedOperationException();
  }
}

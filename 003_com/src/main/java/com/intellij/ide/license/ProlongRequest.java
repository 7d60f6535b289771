// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class ProlongRequest {
  public ProlongRequest(long p0, TicketClient p1, String p2, LicenseRecord p3) {
    throw new UnsupportedOperationException();
  }
}

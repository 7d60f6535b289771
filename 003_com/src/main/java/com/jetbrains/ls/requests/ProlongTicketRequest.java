// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.ls.requests;

public class ProlongTicketRequest {
  public void setBuildNumber(String buildNumber) {
    throw new UnsupportedOperationException();
  }

  public ProlongTicketRequest(long p0, String p1, String p2, String p3, String p4, String p5, String p6) {
    throw new UnsupportedOperationException();
  }
}

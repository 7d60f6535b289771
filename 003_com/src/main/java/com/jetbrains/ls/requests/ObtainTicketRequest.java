// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.ls.requests;

public class ObtainTicketRequest {
  public void setBuildNumber(String buildNumber) {
    throw new UnsupportedOperationException();
  }

  public ObtainTicketRequest(long p0, String p1, int p2, int p3, boolean p4, String p5, String p6, String p7, String p8) {
    throw new UnsupportedOperationException();
  }
}

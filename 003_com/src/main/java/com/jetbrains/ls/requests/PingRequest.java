// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.ls.requests;

public class PingRequest {
  public void setBuildNumber(String buildNumber) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the platform's network helpers.
package com.intellij.util.io;

public final class NetUtils {
  public static final NetUtils INSTANCE = new NetUtils();

  private NetUtils() {
  }

  /** A hint for the user about a network failure; the host has none to give. */
  public String getNetworkErrorSolutionMessage(Throwable error, boolean html) {
    return null;
  }
}

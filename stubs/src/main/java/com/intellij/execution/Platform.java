// Stand-in for the platform's operating-system family of a command line.
package com.intellij.execution;

import com.intellij.openapi.util.SystemInfo;

public enum Platform {
  WINDOWS('\\'), UNIX('/');

  public final char fileSeparator;

  Platform(char fileSeparator) {
    this.fileSeparator = fileSeparator;
  }

  public static Platform current() {
    return SystemInfo.isWindows ? WINDOWS : UNIX;
  }
}

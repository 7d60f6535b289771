// Stand-in for the platform's command line given as one string, to be passed on as written.
package com.intellij.execution.process;

public final class RawCommandLineString {
  private final String commandLine;

  public RawCommandLineString(String commandLine) {
    this.commandLine = commandLine;
  }

  public String getCommandLine() {
    return commandLine;
  }
}

// Stand-in for the platform's description of a running process.
package com.intellij.execution.process;

public class ProcessInfo {
  private final int pid;
  private final String executableName;

  public ProcessInfo(int pid, String executableName) {
    this.pid = pid;
    this.executableName = executableName;
  }

  public int getPid() {
    return pid;
  }

  public String getExecutableName() {
    return executableName;
  }
}

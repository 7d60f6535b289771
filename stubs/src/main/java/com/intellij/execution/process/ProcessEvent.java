// Stand-in for the platform's process event.
package com.intellij.execution.process;

public class ProcessEvent {
  private final ProcessHandler processHandler;
  private final int exitCode;

  public ProcessEvent(ProcessHandler processHandler, int exitCode) {
    this.processHandler = processHandler;
    this.exitCode = exitCode;
  }

  private String text;

  public ProcessEvent(ProcessHandler processHandler, String text) {
    this(processHandler, 0);
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public ProcessHandler getProcessHandler() {
    return processHandler;
  }

  public int getExitCode() {
    return exitCode;
  }
}

// Stand-in for the platform's descriptor of a run tab's content.
package com.intellij.execution.ui;

import com.intellij.execution.process.ProcessHandler;
import com.intellij.openapi.util.Key;

public class RunContentDescriptor {
  public static final Key<RunContentDescriptor> DESCRIPTOR_KEY = Key.create("Descriptor");

  private final ProcessHandler processHandler;
  private final String displayName;
  private RunnerLayoutUi runnerLayoutUi;

  public RunContentDescriptor(ProcessHandler processHandler, String displayName) {
    this.processHandler = processHandler;
    this.displayName = displayName;
  }

  public ProcessHandler getProcessHandler() {
    return processHandler;
  }

  public String getDisplayName() {
    return displayName;
  }

  public RunnerLayoutUi getRunnerLayoutUi() {
    return runnerLayoutUi;
  }

  public void setRunnerLayoutUi(RunnerLayoutUi ui) {
    runnerLayoutUi = ui;
  }
}

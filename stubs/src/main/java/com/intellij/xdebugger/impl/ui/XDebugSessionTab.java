// Stand-in for the platform's tab of a debug session.
package com.intellij.xdebugger.impl.ui;

import com.intellij.execution.ui.RunnerLayoutUi;

public class XDebugSessionTab {
  private final RunnerLayoutUi ui = new RunnerLayoutUi();

  public RunnerLayoutUi getUi() {
    return ui;
  }
}

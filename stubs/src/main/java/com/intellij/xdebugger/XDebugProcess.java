// Stand-in for the platform's debug process.
package com.intellij.xdebugger;

import com.intellij.execution.process.ProcessHandler;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;

public abstract class XDebugProcess {
  private final XDebugSession session;

  protected XDebugProcess(XDebugSession session) {
    this.session = session;
  }

  public XDebugSession getSession() {
    return session;
  }

  public ProcessHandler getProcessHandler() {
    return doGetProcessHandler();
  }

  protected ProcessHandler doGetProcessHandler() {
    return null;
  }

  public XDebuggerEvaluator getEvaluator() {
    return null;
  }

  /** Called when the session starts the process. */
  public void sessionInitialized() {
  }
}

// Stand-in for the platform's debug session: stopping it tells its listeners once.
package com.intellij.xdebugger.impl;

import com.intellij.execution.ui.RunContentDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.xdebugger.XDebugProcess;
import com.intellij.xdebugger.frame.XStackFrame;
import com.intellij.xdebugger.impl.ui.XDebugSessionTab;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebugSessionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XDebugSessionImpl implements XDebugSession {
  private final Project project;
  private final List<XDebugSessionListener> listeners = new CopyOnWriteArrayList<>();
  private volatile boolean stopped;
  private XStackFrame currentStackFrame;
  private XDebugProcess debugProcess;
  private XDebugSessionTab sessionTab;
  private RunContentDescriptor runContentDescriptor;

  public XDebugSessionImpl(Project project) {
    this.project = project;
  }

  @Override
  public Project getProject() {
    return project;
  }

  @Override
  public boolean isStopped() {
    return stopped;
  }

  @Override
  public void stop() {
    if (stopped) return;
    stopped = true;
    for (XDebugSessionListener listener : listeners) listener.sessionStopped();
  }

  @Override
  public void addSessionListener(XDebugSessionListener listener) {
    listeners.add(listener);
  }

  @Override
  public XStackFrame getCurrentStackFrame() {
    return currentStackFrame;
  }

  public void setCurrentStackFrame(XStackFrame frame) {
    currentStackFrame = frame;
  }

  @Override
  public XDebugProcess getDebugProcess() {
    return debugProcess;
  }

  public void setDebugProcess(XDebugProcess process) {
    debugProcess = process;
  }

  public XDebugSessionTab getSessionTab() {
    return sessionTab;
  }

  public void setSessionTab(XDebugSessionTab tab) {
    sessionTab = tab;
  }

  public RunContentDescriptor getRunContentDescriptor() {
    return runContentDescriptor;
  }

  public void setRunContentDescriptor(RunContentDescriptor descriptor) {
    runContentDescriptor = descriptor;
  }
}

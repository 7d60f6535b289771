// Stand-in for the platform's debug session: stopping it tells its listeners once.
package com.intellij.xdebugger.impl;

import com.intellij.openapi.project.Project;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebugSessionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XDebugSessionImpl implements XDebugSession {
  private final Project project;
  private final List<XDebugSessionListener> listeners = new CopyOnWriteArrayList<>();
  private volatile boolean stopped;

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
}

// Stand-in for the platform's debug session.
package com.intellij.xdebugger;

import com.intellij.openapi.project.Project;

public interface XDebugSession {
  Project getProject();

  boolean isStopped();

  void stop();

  void addSessionListener(XDebugSessionListener listener);
}

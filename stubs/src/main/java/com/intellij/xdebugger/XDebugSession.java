// Stand-in for the platform's debug session.
package com.intellij.xdebugger;

import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.project.Project;
import com.intellij.xdebugger.frame.XStackFrame;

public interface XDebugSession {
  DataKey<XDebugSession> DATA_KEY = DataKey.create("XDebugSessionTab.XDebugSession");

  Project getProject();

  boolean isStopped();

  void stop();

  void addSessionListener(XDebugSessionListener listener);

  default XStackFrame getCurrentStackFrame() {
    return null;
  }

  default XDebugProcess getDebugProcess() {
    return null;
  }
}

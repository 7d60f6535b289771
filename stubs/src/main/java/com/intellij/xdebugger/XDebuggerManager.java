// Stand-in for the platform's debugger manager: the topic its debug processes are published on.
package com.intellij.xdebugger;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.util.messages.Topic;

@Service(Service.Level.PROJECT)
public final class XDebuggerManager {
  public static final Topic<XDebuggerManagerListener> TOPIC = Topic.create("XDebuggerManager", XDebuggerManagerListener.class);

  private volatile XDebugSession currentSession;

  private XDebuggerManager() {
  }

  public static XDebuggerManager getInstance(Project project) {
    return project.getService(XDebuggerManager.class);
  }

  public XDebugSession getCurrentSession() {
    return currentSession;
  }

  public void setCurrentSession(XDebugSession session) {
    currentSession = session;
  }
}

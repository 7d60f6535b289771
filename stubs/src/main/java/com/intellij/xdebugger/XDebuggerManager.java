// Stand-in for the platform's debugger manager: the topic its debug processes are published on.
package com.intellij.xdebugger;

import com.intellij.util.messages.Topic;

public final class XDebuggerManager {
  public static final Topic<XDebuggerManagerListener> TOPIC = Topic.create("XDebuggerManager", XDebuggerManagerListener.class);

  private XDebuggerManager() {
  }
}

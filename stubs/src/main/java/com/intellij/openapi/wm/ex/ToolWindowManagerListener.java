// Stand-in for the platform's tool-window manager listener.
package com.intellij.openapi.wm.ex;

import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.util.messages.Topic;

public interface ToolWindowManagerListener {
  Topic<ToolWindowManagerListener> TOPIC = Topic.create("tool window events", ToolWindowManagerListener.class);

  enum ToolWindowManagerEventType {RegisterToolWindow, ActivateToolWindow, HideToolWindow}

  default void stateChanged(ToolWindowManager toolWindowManager, ToolWindow toolWindow, ToolWindowManagerEventType changeType) {
  }
}

// Stand-in for the platform's tool-window manager: registers windows and publishes their
// registration and activation to the project's listeners.
package com.intellij.openapi.wm;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ex.ToolWindowManagerListener;
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class ToolWindowManager {
  private final Project project;
  private final Map<String, ToolWindow> toolWindows = new LinkedHashMap<>();

  public ToolWindowManager(Project project) {
    this.project = project;
  }

  public static ToolWindowManager getInstance(Project project) {
    return project.getService(ToolWindowManagerImpl.class);
  }

  public ToolWindow getToolWindow(String id) {
    return toolWindows.get(id);
  }

  public ToolWindow registerToolWindow(String id) {
    ToolWindow toolWindow = new ToolWindow(id, this);
    toolWindows.put(id, toolWindow);
    publish(toolWindow, ToolWindowManagerListener.ToolWindowManagerEventType.RegisterToolWindow);
    return toolWindow;
  }

  protected void activated(ToolWindow toolWindow) {
    publish(toolWindow, ToolWindowManagerListener.ToolWindowManagerEventType.ActivateToolWindow);
  }

  private void publish(ToolWindow toolWindow, ToolWindowManagerListener.ToolWindowManagerEventType type) {
    project.getMessageBus().syncPublisher(ToolWindowManagerListener.TOPIC).stateChanged(this, toolWindow, type);
  }
}

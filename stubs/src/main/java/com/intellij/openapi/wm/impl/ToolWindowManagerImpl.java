// Stand-in for the platform's tool-window manager implementation.
package com.intellij.openapi.wm.impl;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;

@Service(Service.Level.PROJECT)
public final class ToolWindowManagerImpl extends ToolWindowManager {
  public ToolWindowManagerImpl(Project project) {
    super(project);
  }

  /** Activates a registered window; the runnable runs once it is active. */
  public void activateToolWindow(String id, Runnable runnable, boolean autoFocusContents, Object source) {
    ToolWindow toolWindow = getToolWindow(id);
    if (toolWindow != null) toolWindow.activate(runnable);
  }
}

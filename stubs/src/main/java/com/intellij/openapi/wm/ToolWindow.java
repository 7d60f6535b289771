// Stand-in for the platform's tool window: its id, tabs, component and visibility.
package com.intellij.openapi.wm;

import com.intellij.ui.content.ContentManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ToolWindow {
  private final String id;
  private final ToolWindowManager manager;
  private final ContentManager contentManager = new ContentManager();
  private final JComponent component = new JPanel();
  private boolean visible;
  private boolean active;

  ToolWindow(String id, ToolWindowManager manager) {
    this.id = id;
    this.manager = manager;
  }

  public String getId() {
    return id;
  }

  public ContentManager getContentManager() {
    return contentManager;
  }

  public JComponent getComponent() {
    return component;
  }

  public boolean isVisible() {
    return visible;
  }

  public void show() {
    visible = true;
  }

  public void hide() {
    visible = false;
    active = false;
  }

  public boolean isActive() {
    return active;
  }

  /** Shows the window and reports its activation to the tool-window listeners. */
  public void activate(Runnable runnable) {
    visible = true;
    active = true;
    manager.activated(this);
    if (runnable != null) runnable.run();
  }

  @Override
  public String toString() {
    return "ToolWindow(" + id + ")";
  }
}

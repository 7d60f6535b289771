// Stand-in for the platform's settings of the new main toolbar: available unless a registry key
// turns it off, and hidden until shown.
package com.intellij.ide.ui;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.util.registry.Registry;

@Service(Service.Level.APP)
public final class ToolbarSettings {
  private volatile boolean visible;

  public static ToolbarSettings getInstance() {
    return ApplicationManager.getApplication().getService(ToolbarSettings.class);
  }

  public boolean isAvailable() {
    return Registry.is("ide.widget.toolbar", true);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean value) {
    visible = value;
  }
}

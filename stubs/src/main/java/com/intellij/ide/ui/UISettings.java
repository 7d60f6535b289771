// Stand-in for the platform's UI settings: which bars the IDE frame shows. The frame is the host's
// engine, so the values are only kept.
package com.intellij.ide.ui;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.Service;

@Service(Service.Level.APP)
public final class UISettings {
  private volatile boolean showNavigationBar;
  private volatile boolean showMainToolbar = true;

  public static UISettings getInstance() {
    return ApplicationManager.getApplication().getService(UISettings.class);
  }

  public boolean getShowNavigationBar() {
    return showNavigationBar;
  }

  public void setShowNavigationBar(boolean value) {
    showNavigationBar = value;
  }

  public boolean getShowMainToolbar() {
    return showMainToolbar;
  }

  public void setShowMainToolbar(boolean value) {
    showMainToolbar = value;
  }
}

// Stand-in for the platform's run dashboard (the Services tool window's run configurations).
package com.intellij.execution.dashboard;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.ui.content.ContentManager;

@Service(Service.Level.PROJECT)
public final class RunDashboardUiManager {
  private final ContentManager dashboardContentManager = new ContentManager();

  public static RunDashboardUiManager getInstance(Project project) {
    return project.getService(RunDashboardUiManager.class);
  }

  public ContentManager getDashboardContentManager() {
    return dashboardContentManager;
  }
}

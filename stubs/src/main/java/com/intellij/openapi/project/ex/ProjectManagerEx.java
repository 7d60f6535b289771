// Stand-in for the platform's extended project manager.
package com.intellij.openapi.project.ex;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;

public final class ProjectManagerEx {
  private static final ProjectManagerEx INSTANCE = new ProjectManagerEx();

  public static ProjectManagerEx getInstanceEx() {
    return INSTANCE;
  }

  public Project[] getOpenProjects() {
    return ProjectManager.getInstance().getOpenProjects();
  }
}

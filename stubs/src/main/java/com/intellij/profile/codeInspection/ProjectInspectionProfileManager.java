// Stand-in for the platform's project inspection profiles.
package com.intellij.profile.codeInspection;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;

@Service(Service.Level.PROJECT)
public final class ProjectInspectionProfileManager {
  private final Project project;

  public ProjectInspectionProfileManager(Project project) {
    this.project = project;
  }

  public static ProjectInspectionProfileManager getInstance(Project project) {
    return project.getService(ProjectInspectionProfileManager.class);
  }

  public Project getProject() {
    return project;
  }
}

// Stand-in for the platform's own inspections page provider.
package com.intellij.profile.codeInspection.ui;

import com.intellij.openapi.project.Project;
import com.intellij.profile.codeInspection.ProjectInspectionProfileManager;

public class ErrorsConfigurableProviderImpl extends ErrorsConfigurableProvider {
  private final Project project;

  public ErrorsConfigurableProviderImpl(Project project) {
    this.project = project;
  }

  @Override
  public ErrorsConfigurable createConfigurable() {
    return new ProjectInspectionToolsConfigurable(ProjectInspectionProfileManager.getInstance(project));
  }
}

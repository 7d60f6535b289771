// Stand-in for the platform's project inspections page: the engine's tree is an empty panel here.
package com.intellij.profile.codeInspection.ui;

import com.intellij.profile.codeInspection.ProjectInspectionProfileManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ProjectInspectionToolsConfigurable implements ErrorsConfigurable {
  protected final ProjectInspectionProfileManager myProjectProfileManager;

  public ProjectInspectionToolsConfigurable(ProjectInspectionProfileManager projectProfileManager) {
    myProjectProfileManager = projectProfileManager;
  }

  @Override
  public String getId() {
    return "Errors";
  }

  @Override
  public String getDisplayName() {
    return "Inspections";
  }

  @Override
  public JComponent createComponent() {
    return new JPanel();
  }

  @Override
  public boolean isModified() {
    return false;
  }

  @Override
  public void apply() {
  }
}

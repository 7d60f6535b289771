/*
 * Supplies the inspection settings page for this project: each createConfigurable call builds a
 * new OtherLanguagesProjectInspectionToolsConfigurable over the project's inspection profile
 * manager.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.project.Project
import com.intellij.profile.codeInspection.ProjectInspectionProfileManager
import com.intellij.profile.codeInspection.ui.ErrorsConfigurable
import com.intellij.profile.codeInspection.ui.ErrorsConfigurableProvider

class OtherLanguagesInspectionConfigurableProvider(private val project: Project) :
  ErrorsConfigurableProvider() {

  override fun createConfigurable(): ErrorsConfigurable =
      OtherLanguagesProjectInspectionToolsConfigurable(ProjectInspectionProfileManager.getInstance(project))

}

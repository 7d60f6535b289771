/*
 * Reuses the platform's project inspection settings page. Before showing it, the page passes its
 * component and the project through addPencilsWarningForInspectionPage.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.project.Project
import com.intellij.profile.codeInspection.ProjectInspectionProfileManager
import com.intellij.profile.codeInspection.ui.ProjectInspectionToolsConfigurable
import com.jetbrains.rider.pencils.settings.addPencilsWarningForInspectionPage
import javax.swing.JComponent

class OtherLanguagesProjectInspectionToolsConfigurable(projectProfileManager: ProjectInspectionProfileManager) :
  ProjectInspectionToolsConfigurable(projectProfileManager) {

  override fun createComponent(): JComponent {
    val fromConfigurable: Project = this.myProjectProfileManager.project
    // The non-null assertion throws if the base page returns no component.
    val createComponent: JComponent = super.createComponent()!!

    return addPencilsWarningForInspectionPage(fromConfigurable, createComponent)
  }
}

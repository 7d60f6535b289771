/*
 * Base class for project-scoped extensions registered under EP_NAME, through which callers ask
 * each extension in turn for a view, a parent node or a filtered entity list.
 */
package com.jetbrains.rider.projectView

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity

abstract class ProjectModelViewExtensions(val project: Project) {

  companion object {
    val EP_NAME = ExtensionPointName.create<ProjectModelViewExtensions>("com.intellij.projectModelViewExtensions")
  }

  /**
   * Returning null means this extension has no answer, and callers move on to the next extension.
   */
  open fun getBestProjectModelElement(targetLocation: VirtualFile): ProjectElementView? {
    return null
  }

  open fun getBestParentProjectModelNode(targetLocation: VirtualFile): ProjectModelEntity? {
    return null
  }

  /**
   * The default keeps the list unchanged, so an extension that does not override this leaves the
   * chain of filters unaffected.
   */
  open fun filterProjectModelNodesBeforeOperation(entities: List<ProjectModelEntity>): List<ProjectModelEntity> {
    return entities
  }

  open fun shouldShowSolutionConfigurationsGotIt(): Boolean {
    return true
  }
}

/*
 * Base for Select In targets that reveal a file in a solution view. canSelect decides whether the
 * file belongs to the solution, and subclasses call select to show it in the view named by
 * minorViewId.
 */
package com.jetbrains.rider.projectView.views.impl

import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.impl.ProjectViewSelectInTarget
import com.intellij.ide.scratch.ScratchFileService
import com.intellij.openapi.project.BaseProjectDirectories
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.jetbrains.rider.projectView.views.actions.ConfigureScratchesAction
import com.jetbrains.rider.projectView.workspace.getProjectModelEntities

abstract class SolutionViewSelectInTargetBase(val project: Project) : SelectInTarget, DumbAware {
  override fun canSelect(context: SelectInContext): Boolean {
    val file = context.getVirtualFile()
    if (!file.isValid()) return false
    
    // A valid file qualifies if any of three checks holds, tried in order: it maps to project
    // model entities, it lies in a base project directory, or it is a scratch file while scratches
    // are shown in the explorer.
    if (WorkspaceModel.getInstance(project).getProjectModelEntities(file, project).any()) return true
    if (BaseProjectDirectories.getInstance(project).contains(file)) return true
    if (ConfigureScratchesAction.showScratchesInExplorer(project) &&
        ScratchFileService.getInstance().getRootType(file) != null) return true
    
    return false
  }

  protected fun select(context: SelectInContext, toSelect: Any?, requestFocus: Boolean) {
    // The context's file is passed along with toSelect, so the view can locate the file even when
    // toSelect is null.
    ProjectViewSelectInTarget.select(project, toSelect, minorViewId, null, context.getVirtualFile(), requestFocus)
  }
}

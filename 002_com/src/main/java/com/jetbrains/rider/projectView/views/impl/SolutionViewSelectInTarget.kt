package com.jetbrains.rider.projectView.views.impl

import com.intellij.ide.SelectInContext
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindowId
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.jetbrains.rider.projectView.workspace.getProjectModelEntities

/**
 * Selects a file in the solution explorer: its project model entity if it has one, else the file.
 */
class SolutionViewSelectInTarget(project: Project) : SolutionViewSelectInTargetBase(project) {
    override fun selectIn(context: SelectInContext, requestFocus: Boolean) {
        val file = context.getVirtualFile()
        select(context, WorkspaceModel.getInstance(project).getProjectModelEntities(file, project).firstOrNull() ?: file, requestFocus)
    }

    override fun getToolWindowId(): String = ToolWindowId.PROJECT_VIEW

    override fun getMinorViewId(): String = "SolutionPane"

    override fun toString() = "Solution Explorer"
}

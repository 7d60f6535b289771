package com.jetbrains.rider.projectView.views.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

/**
 * Switches whether the solution explorer shows the scratch files.
 */
class ConfigureScratchesAction : DumbAwareAction() {
    override fun actionPerformed(e: AnActionEvent) {
        val project = e.project ?: return
        project.putUserData(SHOW_SCRATCHES, !showScratchesInExplorer(project))
    }

    companion object {
        private val SHOW_SCRATCHES = Key.create<Boolean>("solutionExplorer.showScratches")

        fun showScratchesInExplorer(project: Project): Boolean = project.getUserData(SHOW_SCRATCHES) == true
    }
}

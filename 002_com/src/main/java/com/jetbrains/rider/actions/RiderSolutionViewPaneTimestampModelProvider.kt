/*
 * Supplies a SolutionViewTimestampModel for actions run from the solution view pane; the model
 * itself carries no data, so the pane's presence is all it signals.
 */
package com.jetbrains.rider.actions

import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.rd.ide.model.ActionTimestampModel
import com.jetbrains.rd.ide.model.SolutionViewTimestampModel
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rdclient.actions.cwm.ActionTimestampModelProvider
import com.jetbrains.rider.projectView.views.SolutionViewDataKeys
import com.jetbrains.rider.util.idea.getEditor

class RiderSolutionViewPaneTimestampModelProvider : ActionTimestampModelProvider {
    override fun createTimestampModel(actionId: String, dataContext: DataContext): ActionTimestampModel? {
        // Each guard returns null: the context must have a project, must not have an editor, and
        // must hold the solution view; only then is a model made.
        dataContext.getProject() ?: return null
        if (dataContext.getEditor() != null) return null
        SolutionViewDataKeys.SOLUTION_VIEW.getData(dataContext) ?: return null
        return SolutionViewTimestampModel()
    }

}

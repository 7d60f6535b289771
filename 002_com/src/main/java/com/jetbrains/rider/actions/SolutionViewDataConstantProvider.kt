/*
 * Collects data constants for the solution view: the ids of the project model entities selected in
 * the context, plus an RdSolutionViewConstant marker when the context holds the solution view.
 */
package com.jetbrains.rider.actions

import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.rd.actions.RdDataConstantProvider
import com.jetbrains.rd.ide.model.RdDataConstant
import com.jetbrains.rd.ide.model.SelectedItemsConstant
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rider.model.RdSolutionViewConstant
import com.jetbrains.rider.projectView.views.SolutionViewDataKeys
import com.jetbrains.rider.projectView.workspace.getId
import com.jetbrains.rider.projectView.workspace.getProjectModelEntities

class SolutionViewDataConstantProvider : RdDataConstantProvider {
    override fun getDataConstants(dataContext: DataContext): List<RdDataConstant> {
        // Without a project, no ids can be resolved and nothing is reported.
        val project = dataContext.getProject() ?: return listOf()
        val result = mutableListOf<RdDataConstant>()

        val node = getProjectModelEntities(dataContext)
        val ids = ArrayList<Int>()
        // Entities whose id lookup returns null are dropped; when none remain, no
        // SelectedItemsConstant is added, so the result may be empty or hold only the marker.
        node.forEach {
            val id = it.getId(project)
            if (id != null) ids.add(id)
        }

        if (ids.any()) result.add(SelectedItemsConstant(ids))
        if (SolutionViewDataKeys.SOLUTION_VIEW.getData(dataContext) != null)
            result.add(RdSolutionViewConstant())

        return result
    }
}

package com.jetbrains.rider.projectView.views

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity

object SolutionViewDataKeys {
    /** The solution view the action context comes from. */
    val SOLUTION_VIEW: DataKey<Any> = DataKey.create("solutionView")

    /** The nodes selected in the solution view. */
    val SELECTED_NODES: DataKey<List<AbstractTreeNode<*>>> = DataKey.create("solutionView.selectedNodes")
}

fun DataContext.getSolutionViewNodes(): List<AbstractTreeNode<*>> = getData(SolutionViewDataKeys.SELECTED_NODES).orEmpty()

/** A solution view node that shows a project model entity. */
interface SolutionViewEntityOwner {
    val entity: ProjectModelEntity?
}

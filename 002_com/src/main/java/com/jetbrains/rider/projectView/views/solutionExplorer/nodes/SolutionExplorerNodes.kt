package com.jetbrains.rider.projectView.views.solutionExplorer.nodes

import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rider.projectView.views.SolutionViewEntityOwner
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity

/** A solution explorer node of a project model entity. */
open class SolutionExplorerModelNode(project: Project, override val entity: ProjectModelEntity) :
    AbstractTreeNode<ProjectModelEntity>(project, entity), SolutionViewEntityOwner {
    override fun getChildren(): Collection<AbstractTreeNode<*>> = emptyList()

    override fun update(presentation: PresentationData) = presentation.setPresentableText(entity.name)
}

/** A solution explorer node of an asset catalog folder. */
class SolutionExplorerXcAssetsNode(project: Project, folder: VirtualFile) : AbstractTreeNode<VirtualFile>(project, folder) {
    override fun getChildren(): Collection<AbstractTreeNode<*>> = emptyList()

    override fun update(presentation: PresentationData) = presentation.setPresentableText(value.name)
}

/** A solution explorer node of one item of an asset catalog. */
class SolutionExplorerXcAssetsItem(project: Project, item: VirtualFile) : AbstractTreeNode<VirtualFile>(project, item) {
    override fun getChildren(): Collection<AbstractTreeNode<*>> = emptyList()

    override fun update(presentation: PresentationData) = presentation.setPresentableText(value.name)
}

package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.ProjectViewNodeDescriptor
import java.nio.file.Path

/** A node of the backend-built tree; the root has no descriptor. */
class ThinClientProjectViewNode(project: Project, val descriptor: ProjectViewNodeDescriptor?) :
  AbstractTreeNode<ProjectViewNodeDescriptor?>(project, descriptor) {
  val id: Long? get() = descriptor?.id
  val name: String get() = descriptor?.name.orEmpty()

  /** The file of the client's file system the node stands for, if it is one. */
  val virtualFile: VirtualFile? by lazy {
    descriptor?.filePath?.let { path ->
      object : VirtualFile() {
        override fun getName(): String = Path.of(path).fileName?.toString() ?: path
        override fun getPath(): String = path
        override fun isWritable(): Boolean = false
      }
    }
  }

  /** The children come from the backend through the tree model, not from the node. */
  override fun getChildren(): Collection<AbstractTreeNode<*>> = emptyList()

  override fun update(presentation: PresentationData) = presentation.setPresentableText(name)

  override fun toString(): String = name
}

/*
 * A leaf tree node whose value is the fixed string "Loading"; it displays the caller's text and
 * optional icon.
 */
package com.jetbrains.rider.projectView.views.impl

import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project

import javax.swing.Icon

import org.jetbrains.annotations.Nls

class SolutionViewLoadingNode(project: Project, @Nls private val text : String ,private val nodeIcon : Icon? = null)
    : AbstractTreeNode<String>(project, "Loading") {

    /**
     * Returns a new empty list on each call, so the node never has children.
     */
    override fun getChildren(): MutableCollection<AbstractTreeNode<*>> {
    return arrayListOf()
  }

  override fun update(presentation: PresentationData)  {
    presentation.setPresentableText(text)
    presentation.icon = nodeIcon

  }
}

package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.Service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.codeWithMe.model.ProjectViewNavigation
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.codeWithMe.model.projectViewHostModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrThrow
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

internal val LOG = Logger.getInstance(ThinClientProjectViewPane::class.java)

/** The project's backend-built project view pane: its model, and the navigation it asks the backend for. */
@Service(Service.Level.PROJECT)
class ThinClientProjectViewPaneBinding(val project: Project) {
  val lifetime: Lifetime get() = project.lifetime

  /** The pane the backend has published for the project. */
  val model: ProjectViewPaneModel by lazy { project.frontendProjectSession.protocolModel.projectViewHostModel.pane.valueOrThrow }

  fun navigate(ids: List<Long>, requestFocus: Boolean, rightSplit: Boolean = false) {
    if (ids.isNotEmpty()) model.navigate.fire(ProjectViewNavigation(ids, requestFocus, rightSplit))
  }
}

/** The group of the pane's context menu; an empty group when no action is registered under its id. */
fun ProjectViewPaneModel.getPopupActionGroup(): ActionGroup =
  ActionManager.getInstance().getAction(popupActionGroupId) as? ActionGroup ?: object : ActionGroup() {
    override fun getChildren(e: AnActionEvent?): Array<AnAction> = emptyArray()
  }

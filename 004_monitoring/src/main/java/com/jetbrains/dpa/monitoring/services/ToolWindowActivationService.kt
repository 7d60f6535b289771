package com.jetbrains.dpa.monitoring.services

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.dpa.DpaBackendModelHost
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.adviseAddRemove

/** Activates the Monitoring tool window whenever a monitored session arrives in the published model. */
@Service(Service.Level.PROJECT)
class ToolWindowActivationService(private val project: Project) : LifetimedService() {
  companion object {
    const val TOOL_WINDOW_ID = "Monitoring"

    fun getInstance(project: Project): ToolWindowActivationService = project.service()
  }

  init {
    DpaBackendModelHost.getInstance(project).model.monitoring.view(serviceLifetime) { lifetime, model ->
      model.sessions.adviseAddRemove(lifetime) { kind, _, _ ->
        if (kind == AddRemove.Add) ToolWindowManager.getInstance(project).getToolWindow(TOOL_WINDOW_ID)?.activate(null)
      }
    }
  }
}

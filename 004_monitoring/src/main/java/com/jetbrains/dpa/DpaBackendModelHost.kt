package com.jetbrains.dpa

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.dpa.monitoring.services.MonitoringHost
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.rider.model.DpaRiderModel
import com.jetbrains.rider.model.dpaRiderModel

/**
 * Holds the project's dynamic program analysis model, an extension of the backend's solution. The
 * model is handed to the monitoring host once the project is open, so that the services it reaches
 * already exist.
 */
@Service(Service.Level.PROJECT)
class DpaBackendModelHost(private val project: Project) {
  val model: DpaRiderModel = IdeBackend.getInstance(project).solution.dpaRiderModel

  companion object {
    fun getInstance(project: Project): DpaBackendModelHost = project.service()
  }

  class ModelBinder : ProjectActivity {
    override suspend fun execute(project: Project) {
      MonitoringHost.getInstance(project).bindModel(getInstance(project).model)
    }
  }
}

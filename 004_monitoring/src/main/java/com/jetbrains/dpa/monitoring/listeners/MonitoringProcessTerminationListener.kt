package com.jetbrains.dpa.monitoring.listeners

import com.intellij.execution.process.ProcessEvent
import com.intellij.execution.process.ProcessListener
import com.intellij.openapi.project.Project
import com.jetbrains.dpa.monitoring.services.SessionsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Ends the monitored session of a process when the process terminates, on the main dispatcher like its start. */
class MonitoringProcessTerminationListener(private val project: Project, private val coroutineScope: CoroutineScope) : ProcessListener {
  override fun processTerminated(event: ProcessEvent) {
    coroutineScope.launch(Dispatchers.Main) {
      SessionsController.getInstance(project).deleteSession(event.processHandler)
    }
  }
}

package com.jetbrains.dpa.monitoring.services

import com.intellij.execution.process.ProcessHandler
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.dpa.DpaExtension
import com.jetbrains.dpa.monitoring.sessions.Session
import com.jetbrains.rider.model.ProtocolSession
import org.jetbrains.concurrency.Promise

/**
 * The project's monitored sessions, one per process handler, and the one the user looks at. The
 * backend learns of the active one through the monitoring model, by the session id its process
 * handler carries; a handler may be activated before its session starts.
 */
@Service(Service.Level.PROJECT)
class SessionsController(private val project: Project) {
  private val sessions = LinkedHashMap<ProcessHandler, Session>()
  private var activeProcessHandler: ProcessHandler? = null

  companion object {
    private val logger = Logger.getInstance(SessionsController::class.java)

    fun getInstance(project: Project): SessionsController = project.service()
  }

  fun getSession(processHandler: ProcessHandler): Session? = sessions[processHandler]

  fun startSession(processHandler: ProcessHandler, protocolSession: Promise<ProtocolSession?>, pid: Int, mode: Session.Mode) {
    logger.trace("startSession pid:$pid mode:$mode processHandler:$processHandler")
    sessions[processHandler] = Session(processHandler, pid, mode, protocolSession)
    protocolSession.onSuccess { if (processHandler == activeProcessHandler) publishActive() }
  }

  fun activateSession(processHandler: ProcessHandler?) {
    activeProcessHandler = processHandler
    publishActive()
  }

  fun deleteSession(processHandler: ProcessHandler) {
    sessions.remove(processHandler) ?: return
    logger.trace("deleteSession processHandler:$processHandler")
    if (processHandler == activeProcessHandler) activateSession(null)
    processHandler.getUserData(DpaExtension.MONITORING_MODEL_KEY)?.let { MonitoringHost.getInstance(project).tryGetModel()?.sessions?.remove(it) }
  }

  private fun publishActive() {
    val model = MonitoringHost.getInstance(project).tryGetModel() ?: return
    model.activeSession.set(activeProcessHandler?.takeIf { it in sessions }?.getUserData(DpaExtension.MONITORING_MODEL_KEY))
  }
}

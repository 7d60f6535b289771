package com.jetbrains.dpa.monitoring.sessions

import com.intellij.execution.process.ProcessHandler
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.dpa.DpaExtension
import com.jetbrains.dpa.monitoring.services.MonitoringHost
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rider.model.ProtocolSession
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import java.util.concurrent.atomic.AtomicInteger

/**
 * Puts a protocol session for a process into the monitoring model, where the backend picks it up,
 * for as long as the lifetime lasts. The process handler keeps the session's id.
 */
object ProtocolSessionFactory {
  private val lastId = AtomicInteger()

  fun startProtocolSession(lifetime: Lifetime, debug: Boolean, autoAttach: Boolean, pid: Int, native: Boolean,
                           processHandler: ProcessHandler, project: Project, logger: Logger): Promise<ProtocolSession?> {
    val result = AsyncPromise<ProtocolSession?>()
    val model = MonitoringHost.getInstance(project).tryGetModel()
    if (model == null) {
      logger.trace("no monitoring model, pid:$pid has no protocol session")
      result.setResult(null)
      return result
    }
    val session = ProtocolSession(debug, autoAttach, native).also { it.pid.set(pid) }
    val id = lastId.incrementAndGet()
    processHandler.putUserData(DpaExtension.MONITORING_MODEL_KEY, id)
    val started = lifetime.bracketIfAlive({ model.sessions[id] = session }, { model.sessions.remove(id) })
    result.setResult(session.takeIf { started != null })
    return result
  }
}

/*
 * Starts Debug-mode monitoring sessions for native processes run under the C++ debugger. A
 * launched process waits once for its pid and starts the session on the main dispatcher, while an
 * attached process reads its pid at once. Both cases tie the protocol session to the debug
 * session's lifetime and add a termination listener; other debug process types are ignored.
 */
package com.jetbrains.dpa.monitoring.listeners

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.util.lifetime
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebuggerManagerListener
import com.jetbrains.dpa.monitoring.services.SessionsController
import com.jetbrains.dpa.monitoring.sessions.ProtocolSessionFactory
import com.jetbrains.dpa.monitoring.sessions.Session
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.valueOrThrow
import com.jetbrains.rider.cpp.debugger.RiderCppLocalAttachedDebugProcess
import com.jetbrains.rider.cpp.debugger.RiderCppLocalDebugProcess
import com.jetbrains.rider.debugger.util.createLifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MonitoringCppDebugActiveSessionsTrackerListener(private val project: Project,
                                                      private val coroutineScope: CoroutineScope
) : XDebuggerManagerListener {

  override fun processStarted(debugProcess: XDebugProcess) {
    val processHandler = debugProcess.processHandler

    when (debugProcess) {
      is RiderCppLocalDebugProcess -> {

        // Only the first pid value is used; the subscription ends with the project lifetime if
        // none arrives.
        debugProcess.processId.adviseOnce(project.lifetime) { longPid ->
          logger.trace("debugProcess processId $longPid")
          coroutineScope.launch(Dispatchers.Main) {
            // The Long pid is narrowed to Int for startSession.
            val pid = longPid.toInt()
            SessionsController.getInstance(project).startSession(processHandler, ProtocolSessionFactory.startProtocolSession(
              debugProcess.session.createLifetime(), true, false, pid, true, processHandler, project, logger), pid, Session.Mode.Debug)
          }
        }
      }
      is RiderCppLocalAttachedDebugProcess -> {
        logger.trace("attaching debugger to a native process")
        // An attached process is expected to already have its pid; valueOrThrow throws if it is
        // unset.
        val pid = debugProcess.processId.valueOrThrow.toInt()
        SessionsController.getInstance(project).startSession(
          processHandler,
          ProtocolSessionFactory.startProtocolSession(debugProcess.session.createLifetime(), true, false, pid, true, processHandler, project, logger),
          pid,
          Session.Mode.Debug
        )
      }
      else -> return
    }
    // Reached only for the two C++ cases, because every other process type returns in the else
    // branch.
    processHandler.addProcessListener(
      MonitoringProcessTerminationListener(project, coroutineScope),
      project.lifetime.createNestedDisposable()) // dispose nested listeners on project lifetime
  }

  companion object {
    private val logger = Logger.getInstance(MonitoringCppDebugActiveSessionsTrackerListener::class.java)
  }
}

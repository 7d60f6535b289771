/*
 * Starts monitoring sessions for processes launched by the Run or Debug executor, handing
 * SessionsController a process handler, a pid, a protocol-session promise and a mode.
 * processStarted skips terminating processes, other executors and runners a subclass rejects, then
 * adds a termination listener. It then chooses how to get the pid: from a protocol session found
 * by an id stored on the handler, directly from an OS or external-console handler, from a Unity
 * attach configuration's editor pid, or from a debugger worker's active session. When the pid is
 * not known yet, subscriptions tied to the environment lifetime wait for it and start the session
 * later.
 */
package com.jetbrains.dpa.monitoring.listeners

import com.intellij.execution.ExecutionListener
import com.intellij.execution.process.BaseOSProcessHandler
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.dpa.DpaExtension
import com.jetbrains.dpa.monitoring.services.MonitoringHost
import com.jetbrains.dpa.monitoring.services.SessionsController
import com.jetbrains.dpa.monitoring.sessions.ProtocolSessionFactory
import com.jetbrains.dpa.monitoring.sessions.Session
import com.jetbrains.dpa.utils.getProcessId
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.adviseUntil
import com.jetbrains.rider.debugger.DebuggerWorkerProcessHandler
import com.jetbrains.rider.model.ProtocolSession
import com.jetbrains.rider.run.DebuggerDataKeys
import com.jetbrains.rider.run.ExternalConsoleProcessHandler
import com.jetbrains.rider.run.configurations.unity.UnityAttachRunConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.concurrency.AsyncPromise

abstract class BasicMonitoringExecutionListener(
  internal val project: Project,
  private val coroutineScope: CoroutineScope) : ExecutionListener {
  
  /**
   * processStarted returns early for any runner this rejects, so no listener or session is set up
   * for it.
   */
  protected abstract fun isRunnerAllowed(runner: ProgramRunner<*>): Boolean
  /**
   * Passed to the protocol session factory only on the OS and external-console path; the Unity
   * editor path always passes true.
   */
  protected abstract fun isNative(): Boolean

  /**
   * Wraps the given protocol session in an already-resolved promise to match startSession's
   * parameter. If the pid is already set, the session starts at once; otherwise it starts when a
   * non-null pid arrives.
   */
  private fun handleStartWithDpa(
    protocolSession: ProtocolSession,
    env: ExecutionEnvironment,
    processHandler: ProcessHandler
  ) {
    val mode = if (protocolSession.debug) Session.Mode.Debug else Session.Mode.Run

    val runningSession = protocolSession.pid.value
    if (runningSession != null) {
      logger.trace("pid:$runningSession mapped for processHandler:$processHandler")
      SessionsController.getInstance(project).startSession(processHandler, AsyncPromise<ProtocolSession?>().also {
        it.setResult(protocolSession)
      }, runningSession, mode)
      return
    }

    // wait until the pid is known, then stop listening
    protocolSession.pid.adviseUntil(env.lifetime) { pid ->
      if(pid != null){
        // The delayed start runs on the main dispatcher, while the immediate start above runs on
        // the calling thread.
        coroutineScope.launch(Dispatchers.Main) {
          SessionsController.getInstance(project).startSession(processHandler, AsyncPromise<ProtocolSession?>().also {
            it.setResult(protocolSession)
          }, pid, mode)
        }
      }
      // Returning true ends the subscription, so at most one session starts; null pids keep it
      // listening.
      pid != null
    }
  }


  override fun processStarted(executorId: String, env: ExecutionEnvironment,
                              processHandler: ProcessHandler) {

    // A process already stopping gets no listener and no session.
    if (processHandler.isProcessTerminating || processHandler.isProcessTerminated) {
      return
    }

    if (executorId != DEBUG_EXECUTOR_ID && executorId != RUN_EXECUTOR_ID) {
      return
    }

    val runner = env.runner
    if (!isRunnerAllowed(runner)) return
    logger.trace("processStarted with executorId:$executorId")

    // Registered before any path below, so even a process whose session never starts still gets
    // the termination listener.
    processHandler.addProcessListener(
      MonitoringProcessTerminationListener(project, coroutineScope),
      project.lifetime.createNestedDisposable()) // dispose nested listeners on project lifetime

    // Defaults to false when there is no data context or the key is absent.
    val isAutoAttach = env.dataContext?.getData(DebuggerDataKeys.IS_AUTO_ATTACH) ?: false

    // A handler carrying this id takes its protocol session from the monitoring model instead of
    // having one created here.
    val dpaSessionId = processHandler.getUserData(DpaExtension.MONITORING_MODEL_KEY)
    if (dpaSessionId != null) {
      logger.trace("dpa session found")
      val monitoringModel = MonitoringHost.getInstance(project).getModel()
      val sessions = monitoringModel.sessions

      val alreadyExistingRunningSession = sessions[dpaSessionId]
      if (alreadyExistingRunningSession != null) {
        handleStartWithDpa(alreadyExistingRunningSession, env, processHandler)
        return
      }

      // the advise must be disposed - it is used only once
      sessions.adviseUntil(env.lifetime) { event ->
        if (dpaSessionId == null || event.key != dpaSessionId || event.newValueOpt == null) return@adviseUntil false

        val newValue = event.newValueOpt!!
        handleStartWithDpa(newValue, env, processHandler)
        // Stops listening after the matching session entry has been handled once.
        true
      }
      return
    }

    if (processHandler is BaseOSProcessHandler || processHandler is ExternalConsoleProcessHandler) {
      logger.trace("normal run")
      val pid = processHandler.getProcessId()!!
      // The OS path always uses Run mode and passes false as the debug flag.
      SessionsController.getInstance(project).startSession(processHandler,
                                                           ProtocolSessionFactory.startProtocolSession(env.lifetime, false, isAutoAttach, pid, isNative(), processHandler, project, logger), pid, Session.Mode.Run)

    }
    else if (processHandler is DebuggerWorkerProcessHandler) {
      // For a Unity attach run the monitored process is the editor, started as native in Debug
      // mode.
      val configuration = env.runProfile as? UnityAttachRunConfiguration
      val editorPid = configuration?.let { config -> config.unityEditorPid }
      if (editorPid != null) {
        SessionsController.getInstance(project).startSession(
          processHandler,
          ProtocolSessionFactory.startProtocolSession(env.lifetime, false, isAutoAttach, editorPid, true, processHandler, project, logger),
          editorPid,
          Session.Mode.Debug)
        return
      }

      // Uses advise rather than adviseOnce, so each non-null active session gets its own one-time
      // targetReady subscription.
      processHandler.workerModel
        .activeSession
        .advise(env.lifetime) { sessionModel ->
          if (sessionModel != null) {
            logger.trace("debug workerModel has active session")
            sessionModel.targetReady.adviseOnce(env.lifetime) { targetProcess ->
              logger.trace("debug workerModel targetReady")
              // A pid of -1 means the debugger reported no target pid; the handler's PID_KEY user
              // data is tried instead, and if that is missing no session starts.
              if(targetProcess.processId == -1){
                logger.trace("Debug session does not provide target process pid")
                val pid = processHandler.getUserData(DebuggerWorkerProcessHandler.PID_KEY)

                if(pid != null){
                  logger.trace("Find pid in user data: $pid")
                  SessionsController.getInstance(project).startSession(processHandler, ProtocolSessionFactory.startProtocolSession(env.lifetime, true, isAutoAttach, pid, false, processHandler, project, logger),
                    pid,
                    Session.Mode.Debug)
                  return@adviseOnce
                }
                logger.trace("invalid pid=${targetProcess.processId} received from debug workerModel, can't run monitoring")
              } else {
                SessionsController.getInstance(project).startSession(processHandler, ProtocolSessionFactory.startProtocolSession(env.lifetime, true, isAutoAttach, targetProcess.processId, false, processHandler, project, logger),
                  targetProcess.processId,
                  Session.Mode.Debug)
              }
            }
          }

        }

    }
  }

  companion object {
    /**
     * Executor ids are compared exactly; any other executor is ignored.
     */
    private const val DEBUG_EXECUTOR_ID = "Debug"
    private const val RUN_EXECUTOR_ID = "Run"

    private val logger = Logger.getInstance(BasicMonitoringExecutionListener::class.java)
  }

}

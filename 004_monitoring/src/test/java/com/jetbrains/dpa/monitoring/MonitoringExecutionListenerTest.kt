package com.jetbrains.dpa.monitoring

import com.intellij.execution.ExecutionManager
import com.intellij.execution.Executor
import com.intellij.execution.configurations.RunProfile
import com.intellij.execution.process.BaseOSProcessHandler
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.dpa.DpaExtension
import com.jetbrains.dpa.monitoring.services.SessionsController
import com.jetbrains.dpa.monitoring.sessions.Session
import com.jetbrains.rider.debugger.DebuggerWorkerProcessHandler
import com.jetbrains.rider.model.ProtocolSession
import com.jetbrains.rider.model.debuggerWorker.DebuggerWorkerModel
import com.jetbrains.rider.model.debuggerWorker.DotNetDebuggerSessionModel
import com.jetbrains.rider.model.debuggerWorker.TargetProcess
import com.jetbrains.rider.run.DebuggerDataKeys
import com.jetbrains.rider.run.ExternalConsoleProcessHandler
import com.jetbrains.rider.run.configurations.unity.UnityAttachRunConfiguration
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.nio.charset.StandardCharsets

class MonitoringExecutionListenerTest : HostTestBase() {
  private val runner = object : ProgramRunner<Nothing> {
    override fun getRunnerId() = "test"
    override fun canRun(executorId: String, profile: RunProfile) = true
  }

  private fun start(executorId: String, handler: ProcessHandler, profile: RunProfile = UnityAttachRunConfiguration("app"),
                    dataContext: DataContext? = null) {
    val env = ExecutionEnvironment(Executor(executorId), runner, profile, project, dataContext)
    project.messageBus.syncPublisher(ExecutionManager.EXECUTION_TOPIC).processStarted(executorId, env, handler)
  }

  private fun session(handler: ProcessHandler) = SessionsController.getInstance(project).getSession(handler)

  private fun protocolSession(handler: ProcessHandler) = model.sessions[handler.getUserData(DpaExtension.MONITORING_MODEL_KEY)!!]!!

  @Test
  fun `a run of an OS process starts a managed run session with its pid`() {
    val process = ProcessBuilder("sleep", "30").start()
    try {
      val handler = BaseOSProcessHandler(process, "sleep 30", StandardCharsets.UTF_8)
      start("Run", handler, dataContext = DataContext { if (it == DebuggerDataKeys.IS_AUTO_ATTACH.name) true else null })

      val session = session(handler)!!
      assertEquals(process.pid().toInt(), session.pid)
      assertEquals(Session.Mode.Run, session.mode)
      val protocol = protocolSession(handler)
      assertEquals(process.pid().toInt(), protocol.pid.value)
      assertTrue(protocol.autoAttach)
      assertFalse(protocol.native || protocol.debug)
    }
    finally {
      process.destroy()
    }
  }

  @Test
  fun `other executors and stopping handlers get no session`() {
    val external = ExternalConsoleProcessHandler(4242)
    start("Coverage", external)
    assertNull(session(external))

    val stopping = TestProcessHandler().apply { startNotify(); destroyProcess() }
    start("Run", stopping)
    assertNull(session(stopping))

    start("Run", external)
    assertEquals(4242, session(external)!!.pid)
  }

  @Test
  fun `a process the backend monitors takes its protocol session's pid and mode`() {
    val known = TestProcessHandler().apply { putUserData(DpaExtension.MONITORING_MODEL_KEY, 100) }
    model.sessions[100] = ProtocolSession(debug = true, autoAttach = false, native = false).apply { pid.set(11) }
    start("Debug", known)
    assertEquals(11, session(known)!!.pid)
    assertEquals(Session.Mode.Debug, session(known)!!.mode)

    val later = TestProcessHandler().apply { putUserData(DpaExtension.MONITORING_MODEL_KEY, 200) }
    start("Run", later)
    val protocol = ProtocolSession(debug = false, autoAttach = false, native = false)
    model.sessions[200] = protocol
    assertNull(session(later))
    protocol.pid.set(22)
    flushEdt()
    assertEquals(22, session(later)!!.pid)
    assertEquals(Session.Mode.Run, session(later)!!.mode)
  }

  @Test
  fun `a debug worker's target gives the pid of its debug session`() {
    fun worker() = DebuggerWorkerProcessHandler(TestProcessHandler(), DebuggerWorkerModel(), "worker")

    val unity = worker()
    start("Debug", unity, UnityAttachRunConfiguration("editor", 77))
    assertEquals(77, session(unity)!!.pid)
    assertTrue(protocolSession(unity).native)

    val targeted = worker()
    start("Debug", targeted)
    val debugSession = DotNetDebuggerSessionModel()
    targeted.workerModel.activeSession.set(debugSession)
    debugSession.targetReady.fire(TargetProcess(33))
    assertEquals(33, session(targeted)!!.pid)
    assertEquals(Session.Mode.Debug, session(targeted)!!.mode)
    assertTrue(protocolSession(targeted).debug)

    val fromKey = worker().apply { putUserData(DebuggerWorkerProcessHandler.PID_KEY, 44) }
    val withoutPid = worker()
    for (handler in listOf(fromKey, withoutPid)) {
      start("Debug", handler)
      val model = DotNetDebuggerSessionModel()
      handler.workerModel.activeSession.set(model)
      model.targetReady.fire(TargetProcess(-1))
    }
    assertEquals(44, session(fromKey)!!.pid)
    assertNull(session(withoutPid))
  }
}

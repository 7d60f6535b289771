package com.jetbrains.dpa.monitoring

import com.intellij.xdebugger.XDebuggerManager
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.dpa.DpaExtension
import com.jetbrains.dpa.monitoring.services.SessionsController
import com.jetbrains.dpa.monitoring.sessions.Session
import com.jetbrains.rider.cpp.debugger.RiderCppLocalAttachedDebugProcess
import com.jetbrains.rider.cpp.debugger.RiderCppLocalDebugProcess
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MonitoringCppDebugActiveSessionsTrackerListenerTest : HostTestBase() {
  private val controller get() = SessionsController.getInstance(project)

  @Test
  fun `a native debug process is monitored once its pid is known, until it terminates`() {
    val handler = TestProcessHandler()
    val process = RiderCppLocalDebugProcess(XDebugSessionImpl(project), handler)
    project.messageBus.syncPublisher(XDebuggerManager.TOPIC).processStarted(process)
    assertNull(controller.getSession(handler))

    process.processId.set(5150L)
    flushEdt()
    val session = controller.getSession(handler)!!
    assertEquals(5150, session.pid)
    assertEquals(Session.Mode.Debug, session.mode)
    val id = handler.getUserData(DpaExtension.MONITORING_MODEL_KEY)!!
    assertTrue(model.sessions[id]!!.native)

    handler.terminate()
    flushEdt()
    assertNull(controller.getSession(handler))
    assertNull(model.sessions[id])
  }

  @Test
  fun `an attached native process starts at once and its protocol session ends with the debug session`() {
    val handler = TestProcessHandler()
    val debugSession = XDebugSessionImpl(project)
    project.messageBus.syncPublisher(XDebuggerManager.TOPIC).processStarted(RiderCppLocalAttachedDebugProcess(debugSession, handler, 6160L))
    assertEquals(6160, controller.getSession(handler)!!.pid)
    val id = handler.getUserData(DpaExtension.MONITORING_MODEL_KEY)!!

    debugSession.stop()
    assertNull(model.sessions[id])
  }
}

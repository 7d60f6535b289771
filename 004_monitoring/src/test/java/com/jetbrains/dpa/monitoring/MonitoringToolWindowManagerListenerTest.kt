package com.jetbrains.dpa.monitoring

import com.intellij.execution.dashboard.RunDashboardUiManager
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.dpa.DpaExtension
import com.jetbrains.dpa.monitoring.services.SessionsController
import com.jetbrains.dpa.monitoring.sessions.Session
import org.jetbrains.concurrency.AsyncPromise
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MonitoringToolWindowManagerListenerTest : HostTestBase() {
  private val controller get() = SessionsController.getInstance(project)
  private var lastId = 0

  /** A process with a started session under a fresh id, shown in a new tab. */
  private fun runTab(name: String): Pair<Content, TestProcessHandler> {
    val handler = TestProcessHandler().apply { putUserData(DpaExtension.MONITORING_MODEL_KEY, ++lastId) }
    controller.startSession(handler, AsyncPromise<com.jetbrains.rider.model.ProtocolSession?>().apply { setResult(null) }, 1000 + lastId, Session.Mode.Run)
    val content = Content(name).apply { putUserData(RunContentDescriptor.DESCRIPTOR_KEY, RunContentDescriptor(handler, name)) }
    return content to handler
  }

  @Test
  fun `the selected Run tab makes its process's session active`() {
    val run = ToolWindowManager.getInstance(project).registerToolWindow("Run")
    val (first, _) = runTab("first")
    val (second, _) = runTab("second")
    run.contentManager.addContent(first)
    run.contentManager.addContent(second)

    run.contentManager.setSelectedContent(first)
    assertEquals(1, model.activeSession.value)
    run.contentManager.setSelectedContent(second)
    assertEquals(2, model.activeSession.value)
    run.contentManager.setSelectedContent(first)
    run.activate(null)
    assertEquals(1, model.activeSession.value)
  }

  @Test
  fun `reusing a tab for a new process or removing it deletes the old session`() {
    val debug = ToolWindowManager.getInstance(project).registerToolWindow("Debug")
    val (tab, oldHandler) = runTab("app")
    debug.contentManager.addContent(tab)
    debug.contentManager.setSelectedContent(tab)

    val (rerun, newHandler) = runTab("app")
    tab.putUserData(RunContentDescriptor.DESCRIPTOR_KEY, rerun.getUserData(RunContentDescriptor.DESCRIPTOR_KEY))
    debug.contentManager.setSelectedContent(null)
    assertEquals(1, model.activeSession.value, "deselection in Debug keeps the active session")
    debug.contentManager.setSelectedContent(tab)
    assertNull(controller.getSession(oldHandler))
    assertEquals(2, model.activeSession.value)

    debug.contentManager.removeContent(tab)
    assertNull(controller.getSession(newHandler))
    assertNull(model.activeSession.value)
  }

  @Test
  fun `the Services window follows the run dashboard's tabs`() {
    val services = ToolWindowManager.getInstance(project).registerToolWindow("Services")
    val dashboard = RunDashboardUiManager.getInstance(project).dashboardContentManager
    val (tab, handler) = runTab("service")
    dashboard.addContent(tab)

    dashboard.setSelectedContent(tab)
    assertEquals(1, model.activeSession.value)
    dashboard.setSelectedContent(null)
    assertNull(model.activeSession.value)
    assertNotNull(controller.getSession(handler), "deselection does not delete the session")

    dashboard.setSelectedContent(tab)
    services.activate(null)
    assertEquals(1, model.activeSession.value)
    dashboard.removeContent(tab)
    assertNull(controller.getSession(handler))
  }
}

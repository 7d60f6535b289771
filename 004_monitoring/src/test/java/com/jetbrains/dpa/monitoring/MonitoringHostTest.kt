package com.jetbrains.dpa.monitoring

import com.intellij.ide.actions.RevealFileAction
import com.intellij.notification.Notification
import com.intellij.notification.Notifications
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.GotItTooltip
import com.jetbrains.dpa.monitoring.view.MonitoringDetailsFile
import com.jetbrains.rd.util.reactive.adviseEternal
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.dpa.DpaBackendModelHost
import com.jetbrains.rider.model.OpenDetailsArgs
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.nio.file.Paths

class MonitoringHostTest : HostTestBase() {
  @Test
  fun `the start joins the monitoring registrations`() {
    for (line in listOf(
      "part 004_monitoring (com.jetbrains.dpa.monitoring)",
      "created project service com.jetbrains.dpa.monitoring.services.MonitoringHost",
      "created project listener com.jetbrains.dpa.monitoring.listeners.MonitoringExecutionListener",
      "created project listener com.jetbrains.dpa.monitoring.listeners.MonitoringCppDebugActiveSessionsTrackerListener",
      "created project listener com.jetbrains.dpa.monitoring.listeners.MonitoringToolWindowManagerListener",
      "ran startup activity com.jetbrains.dpa.DpaBackendModelHost\$ModelBinder")) {
      assertTrue(line in output, line)
    }
  }

  @Test
  fun `the published model answers the backend's requests`() {
    val windows = ToolWindowManager.getInstance(project)
    val profiler = windows.registerToolWindow("dotTrace Profiler")
    val assistant = windows.registerToolWindow("AIAssistant")
    val notifications = ArrayList<Notification>()
    project.messageBus.connect().subscribe(Notifications.TOPIC, Notifications { notifications.add(it) })

    model.locateFile.fire("/tmp/report.txt")
    model.openDotTrace.fire("snapshot.dtp")
    model.activateAia.fire()
    model.openDetails.fire(OpenDetailsArgs(1, "Slow request", "GET /orders took 3 s"))
    DpaBackendModelHost.getInstance(project).model.installEtwService.fire()

    assertEquals(Paths.get("/tmp/report.txt"), RevealFileAction.revealed.last())
    assertTrue(profiler.isVisible)
    assertTrue(assistant.isVisible)
    val details = FileEditorManagerEx.getInstanceEx(project).selectedFile as MonitoringDetailsFile
    assertEquals("Slow request", details.name)
    assertEquals(MonitoringToolBundle.message("etw.install.windows.only"), notifications.single().content)
  }

  @Test
  fun `the feedback tooltip shows only on a visible Monitoring window and opens the feedback url`() {
    val monitoring = ToolWindowManager.getInstance(project).registerToolWindow("Monitoring")
    var feedbackOpened = 0
    model.openFeedbackUrl.adviseEternal { feedbackOpened++ }

    model.showFeedbackToolTip.fire()
    assertNull(monitoring.component.getClientProperty(GotItTooltip::class.java))

    monitoring.component.setSize(400, 300)
    monitoring.show()
    model.showFeedbackToolTip.fire()
    val tooltip = monitoring.component.getClientProperty(GotItTooltip::class.java) as GotItTooltip
    assertEquals(MonitoringToolBundle.message("tooltip.feedback.title"), tooltip.header)
    assertEquals(280, tooltip.point!!.y)
    tooltip.gotIt()
    assertEquals(1, feedbackOpened)
  }
}

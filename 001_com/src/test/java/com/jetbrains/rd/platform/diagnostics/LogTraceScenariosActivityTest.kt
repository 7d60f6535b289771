package com.jetbrains.rd.platform.diagnostics

import com.intellij.notification.Notification
import com.intellij.notification.NotificationAction
import com.intellij.notification.NotificationType
import com.intellij.notification.Notifications
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.rd.platform.HostTestBase
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicBoolean

object TracedScenario : LogTraceScenario("com.example.Traced")

object ExtendedScenario : LogTraceScenario("a", "#b")

class LogTraceScenariosActivityTest : HostTestBase() {
  private val activityClass = LogTraceScenariosActivity::class.java

  /** Runs the registered activity as a fresh application run would: its once-per-run flag cleared. */
  private fun runActivity(resetFlag: Boolean = true) {
    if (resetFlag) {
      val flag = Class.forName("${activityClass.packageName}.LogTraceScenariosActivityKt").getDeclaredField("wasShownForThisApp")
      flag.isAccessible = true
      (flag.get(null) as AtomicBoolean).set(false)
    }
    runBlocking { (host.project.instantiate(activityClass) as ProjectActivity).execute(project) }
  }

  @Test
  fun `the notice is shown once a scenario is enabled, and Configure cancelled headless keeps it, Disable disables it`() {
    assertTrue("ran startup activity ${activityClass.name}" in output)
    registerExtension("com.intellij.rdclient.logTraceScenario", TracedScenario::class.java)
    val shown = ArrayList<Notification>()
    project.messageBus.connect().subscribe(Notifications.TOPIC, Notifications { shown += it })

    runActivity()
    assertEquals(emptyList<Notification>(), shown)

    val registry = LogTraceScenariosRegistry.getInstance()
    registry.save(listOf(TracedScenario))
    assertTrue(Logger.getInstance("com.example.Traced").isTraceEnabled)
    assertEquals(listOf(TracedScenario), LogTraceScenariosRegistry().enabledScenarios())
    runActivity()
    runActivity(resetFlag = false)
    val notice = shown.single()
    assertEquals("TraceScenariosEnabledNotification", notice.groupId)
    assertEquals(NotificationType.WARNING, notice.type)
    assertEquals("Trace logging is enabled", notice.title)
    val actions = notice.actions.map { it as NotificationAction }
    assertEquals(listOf("Configure\u2026", "Disable"), actions.map { it.text })

    actions[0].actionPerformed(AnActionEvent(DataContext { null }), notice)
    assertTrue(notice.isExpired)
    assertEquals(listOf(TracedScenario), registry.enabledScenarios())
    actions[1].actionPerformed(AnActionEvent(DataContext { null }), notice)
    assertEquals(emptyList<LogTraceScenario>(), registry.enabledScenarios())
    assertEquals(emptyList<LogTraceScenario>(), LogTraceScenariosRegistry().enabledScenarios())
    assertFalse(Logger.getInstance("com.example.Traced").isTraceEnabled)
  }

  @Test
  fun `scenarios trace each category with and without its hash, extensions included`() {
    val scenario = ExtendedScenario
    assertEquals(listOf("a", "#a", "#b", "b"), scenario.categories)
    LogTraceScenariosRegistry.getInstance().save(listOf(scenario))
    scenario.extend("c")
    assertEquals(listOf("a", "#a", "#b", "b", "c", "#c"), scenario.categories)
    assertTrue(Logger.getInstance("c").isTraceEnabled)
    LogTraceScenariosRegistry.getInstance().save(emptyList())
  }
}

/*
 * Runs once per application, on the first project activity that reaches it. It loads scenario
 * holders on a background dispatcher and, if any scenario is enabled, shows a warning notification
 * with two expiring actions: one opens the scenarios dialog, the other saves an empty scenario
 * list. The process-wide flag gates all of this, so later projects skip even the loading.
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.CommonBundle
import com.intellij.lang.LangBundle
import com.intellij.notification.Notification
import com.intellij.notification.NotificationAction
import com.intellij.notification.NotificationGroupManager
import com.intellij.notification.NotificationType
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.rd.RdPlatformBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

private val wasShownForThisApp = AtomicBoolean(false)

internal class LogTraceScenariosActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // getAndSet checks and sets in one atomic step, so two projects opening concurrently cannot
    // both pass; the flag stays set even if a later step fails.
    if (wasShownForThisApp.getAndSet(true)) {
      return
    }
    // Loading runs on Dispatchers.Default, off the caller's thread, before the enabled scenarios
    // are queried.
    withContext(Dispatchers.Default) {
      LogTraceScenariosRegistry.loadTraceScenarioHolders()
    }
    val instance = LogTraceScenariosRegistry.getInstance()
    if (instance.enabledScenarios().isNotEmpty()) {
      NotificationGroupManager.getInstance().getNotificationGroup("TraceScenariosEnabledNotification")
        .createNotification(RdPlatformBundle.message("logs.trace.enabled"), RdPlatformBundle.message("logs.trace.description"), NotificationType.WARNING)
        .addAction(NotificationAction.createExpiring(
          CommonBundle.message("action.text.configure.ellipsis"),
          ::showScenariosDialog
        ))
        .addAction(NotificationAction.createExpiring(
          LangBundle.message("action.link.disable")
        ) { event, notification -> instance.disableScenarios(event, notification) }).notify(project)
    }
  }

  private fun showScenariosDialog(event: AnActionEvent, notification: Notification) =
    LogTraceScenariosDialog(null).show()

  // Disabling means saving an empty list of scenarios.
  private fun LogTraceScenariosRegistry.disableScenarios(event: AnActionEvent, notification: Notification) =
    save(emptyList())
}

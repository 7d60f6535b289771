package com.jetbrains.dpa

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.SystemInfo
import com.jetbrains.dpa.monitoring.MonitoringToolBundle
import java.nio.file.Paths

/**
 * Installs the ETW host service that collects Windows event traces for monitoring. Installing a
 * service needs administrator rights, so the installer runs elevated, behind the UAC prompt.
 */
@Service(Service.Level.PROJECT)
class EtwHostInstaller(private val project: Project) {
  companion object {
    fun getInstance(project: Project): EtwHostInstaller = project.service()
  }

  fun installEtwUnderUAC() {
    if (!SystemInfo.isWindows) {
      Notification("Monitoring", MonitoringToolBundle.message("etw.install.title"),
                   MonitoringToolBundle.message("etw.install.windows.only"), NotificationType.WARNING).notify(project)
      return
    }
    val installer = Paths.get(System.getProperty("idea.home.path", "."), "tools", "EtwHostService.exe")
    ProcessBuilder("powershell.exe", "-NoProfile", "-Command",
                   "Start-Process -Verb RunAs -Wait -FilePath '$installer' -ArgumentList 'install'").start()
  }
}

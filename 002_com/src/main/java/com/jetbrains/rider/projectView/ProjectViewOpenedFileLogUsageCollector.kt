/*
 * Records a counter event in the usage statistics log whenever a file that the editor manager does
 * not already show as open is reported as opened by hand.
 */
package com.jetbrains.rider.projectView

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.EventId
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

object ProjectViewOpenedFileLogUsageCollector : CounterUsagesCollector() {
  private val GROUP = EventLogGroup("rider.projectView.file", 1)
  private val OPENED: EventId = GROUP.registerEvent("manually.opened")

  fun VirtualFile.logFileManuallyOpen(project: Project) {
    // This check only works if the call comes before the file is opened, since after that
    // isFileOpen is true and nothing is logged.
    if (!FileEditorManager.getInstance(project).isFileOpen(this))
      logManuallyOpened(project)
  }

  private fun logManuallyOpened(project: Project) =
    OPENED.log(project)

  override fun getGroup(): EventLogGroup = GROUP
}

/*
 * Declares a usage-statistics counter group for the project dependencies dialog, with three events
 * registered on one shared group: how the dialog was opened, and how many current-project or
 * dependency changes ended in Save or Cancel. Callers log through the JvmField event ids, and
 * getActionSource turns the presence of an OK callback into the opening source.
 */
package com.jetbrains.rider.projectView

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.EnumEventField
import com.intellij.internal.statistic.eventLog.events.EventId1
import com.intellij.internal.statistic.eventLog.events.EventId2
import com.intellij.internal.statistic.eventLog.events.IntEventField
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector

object ProjectViewPropertiesStatistic : CounterUsagesCollector() {
  override fun getGroup(): EventLogGroup = GROUP

  @JvmField
  val GROUP = EventLogGroup("rider.project.view.properties", 1)

  /**
   * Enum fields report each constant by its name, so renaming a constant changes the value that
   * gets logged.
   */
  @JvmField
  val projectDependenciesDialogOpened: EventId1<ProjectDependenciesDialogSource> = GROUP.registerEvent(
    "project.dependencies.dialog.opened",
    EnumEventField("source", ProjectDependenciesDialogSource::class.java, { it.name })
  )

  enum class ProjectDependenciesDialogSource {
    SolutionProperties,
    Action
  }

  /**
   * A dialog given an OK callback counts as opened from solution properties; when the flag is
   * false, it counts as opened by an action.
   */
  fun getActionSource(hasOnOkAction: Boolean) =
    if (hasOnOkAction) ProjectDependenciesDialogSource.SolutionProperties else ProjectDependenciesDialogSource.Action

  private val changedCurrentProjectCount = IntEventField("changedCurrentProjectCount")

  @JvmField
  val currentProjectChanged: EventId2<Int, ProjectDependenciesDialogResult> = GROUP.registerEvent(
    "project.dependencies.dialog.current.project.changed",
    changedCurrentProjectCount,
    EnumEventField("result", ProjectDependenciesDialogResult::class.java) { it.name }
  )

  private val dependenciesChangedCount = IntEventField("dependenciesChangedCount")

  @JvmField
  val dependenciesChanged: EventId2<Int, ProjectDependenciesDialogResult> = GROUP.registerEvent(
    "project.dependencies.dialog.dependencies.changed",
    dependenciesChangedCount,
    EnumEventField("result", ProjectDependenciesDialogResult::class.java) { it.name }
  )

  enum class ProjectDependenciesDialogResult {
    Save,
    Cancel
  }
}

package com.jetbrains.dpa.monitoring.listeners

import com.intellij.execution.runners.ProgramRunner
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

/** Monitors the managed processes of every runner. */
class MonitoringExecutionListener(project: Project, coroutineScope: CoroutineScope)
  : BasicMonitoringExecutionListener(project, coroutineScope) {
  override fun isRunnerAllowed(runner: ProgramRunner<*>): Boolean = true

  override fun isNative(): Boolean = false
}

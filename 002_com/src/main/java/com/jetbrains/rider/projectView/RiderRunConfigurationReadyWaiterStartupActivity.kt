/*
 * Before the startup run tasks, suspends in the UI context until the solution reports loaded, the
 * runnable projects list has a non-null value and the build host reports ready, in that order.
 * Unit test mode skips the whole wait.
 */
package com.jetbrains.rider.projectView

import com.intellij.execution.startup.BeforeRunStartupTasks
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.withUiContext
import com.intellij.util.getApplication
import com.jetbrains.rd.framework.util.nextNotNullValue
import com.jetbrains.rd.framework.util.nextTrueValue
import com.jetbrains.rider.build.BuildHost
import com.jetbrains.rider.model.runnableProjectsModel

class RiderRunConfigurationReadyWaiterStartupActivity(private val project: Project) : BeforeRunStartupTasks {
  override suspend fun beforeRun() {
    if (getApplication().isUnitTestMode) return

    withUiContext {
      val solution = project.solution
      solution.isLoaded.nextTrueValue()
      solution.runnableProjectsModel.projects.nextNotNullValue()

      BuildHost.getInstance(project).ready.nextTrueValue()
    }
  }
}

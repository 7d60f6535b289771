// Stand-in for the platform's tasks that run configurations wait for after startup.
package com.intellij.execution.startup

interface BeforeRunStartupTasks {
  suspend fun beforeRun()
}

package com.jetbrains.rider.run

import com.intellij.execution.process.ProcessHandler
import java.io.OutputStream

/** Handles a process that runs in a console window of its own, outside the IDE; it is followed by its pid. */
class ExternalConsoleProcessHandler(val pid: Int) : ProcessHandler() {
  override fun startNotify() {
    super.startNotify()
    val process = ProcessHandle.of(pid.toLong())
    if (process.isPresent) process.get().onExit().thenRun { notifyProcessTerminated(0) } else notifyProcessTerminated(0)
  }

  override fun destroyProcessImpl() {
    ProcessHandle.of(pid.toLong()).ifPresent { it.destroy() }
  }

  override fun detachProcessImpl() = notifyProcessDetached()

  override fun detachIsDefault(): Boolean = false

  override fun getProcessInput(): OutputStream? = null
}

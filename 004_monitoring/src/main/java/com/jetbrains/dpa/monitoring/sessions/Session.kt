package com.jetbrains.dpa.monitoring.sessions

import com.intellij.execution.process.ProcessHandler
import com.jetbrains.rider.model.ProtocolSession
import org.jetbrains.concurrency.Promise

/** A monitored process: its handler, pid and mode, and the backend's protocol session for it once there is one. */
class Session(
  val processHandler: ProcessHandler,
  val pid: Int,
  val mode: Mode,
  val protocolSession: Promise<ProtocolSession?>
) {
  enum class Mode { Run, Debug }
}

package com.jetbrains.rider.debugger

import com.intellij.execution.process.ProcessEvent
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.process.ProcessListener
import com.intellij.openapi.util.Key
import com.jetbrains.rider.model.debuggerWorker.DebuggerWorkerModel
import java.io.OutputStream

/**
 * The process handler of a debug run: it stands for the debugger worker process, which runs or
 * attaches to the debuggee and reports on it through the worker model.
 */
class DebuggerWorkerProcessHandler(
  val debuggerWorkerRealHandler: ProcessHandler,
  val workerModel: DebuggerWorkerModel,
  val presentableCommandLine: String
) : ProcessHandler() {
  companion object {
    /** The debuggee's pid, where the one who started the worker knows it. */
    val PID_KEY: Key<Int> = Key.create("DebuggerWorkerProcessHandler.debuggeePid")
  }

  init {
    debuggerWorkerRealHandler.addProcessListener(object : ProcessListener {
      override fun processTerminated(event: ProcessEvent) = notifyProcessTerminated(event.exitCode)
    })
  }

  override fun destroyProcessImpl() = debuggerWorkerRealHandler.destroyProcess()

  override fun detachProcessImpl() = debuggerWorkerRealHandler.detachProcess()

  override fun detachIsDefault(): Boolean = false

  override fun getProcessInput(): OutputStream? = debuggerWorkerRealHandler.processInput
}

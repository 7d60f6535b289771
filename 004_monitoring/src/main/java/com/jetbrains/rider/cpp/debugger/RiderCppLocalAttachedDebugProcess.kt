package com.jetbrains.rider.cpp.debugger

import com.intellij.execution.process.ProcessHandler
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

/** Debug process of a running native program the native debugger attached to by its pid. */
open class RiderCppLocalAttachedDebugProcess(session: XDebugSession, private val processHandler: ProcessHandler, pid: Long)
  : XDebugProcess(session) {
  val processId: IOptProperty<Long> = OptProperty<Long>().apply { set(pid) }

  override fun doGetProcessHandler(): ProcessHandler = processHandler
}

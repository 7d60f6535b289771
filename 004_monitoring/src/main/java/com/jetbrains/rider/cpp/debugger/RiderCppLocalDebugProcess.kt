package com.jetbrains.rider.cpp.debugger

import com.intellij.execution.process.ProcessHandler
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

/** Debug process of a native program the IDE launches; the native debugger sets its pid once the program runs. */
open class RiderCppLocalDebugProcess(session: XDebugSession, private val processHandler: ProcessHandler) : XDebugProcess(session) {
  val processId: IOptProperty<Long> = OptProperty()

  override fun doGetProcessHandler(): ProcessHandler = processHandler
}

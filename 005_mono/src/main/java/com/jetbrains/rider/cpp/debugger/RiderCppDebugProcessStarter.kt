package com.jetbrains.rider.cpp.debugger

import com.intellij.xdebugger.XDebugProcess

object RiderCppDebugProcessStarter {
  /** Starts the native debug process as its session would: the process brings up its driver. */
  fun startProcess(debugProcess: XDebugProcess) = debugProcess.sessionInitialized()
}

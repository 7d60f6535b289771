package com.jetbrains.rider.debugger.util

import com.intellij.execution.process.ProcessHandler
import com.jetbrains.rider.debugger.DebuggerWorkerProcessHandler

/** The debuggee's pid, where the one who started the debugger worker recorded it on the handler. */
fun ProcessHandler.tryGetTargetProcessId(): Int? = getUserData(DebuggerWorkerProcessHandler.PID_KEY)

package com.jetbrains.dpa.utils

import com.intellij.execution.process.BaseOSProcessHandler
import com.intellij.execution.process.ProcessHandler
import com.jetbrains.rider.run.ExternalConsoleProcessHandler

/** The pid of the process the handler runs, where the handler knows one. */
fun ProcessHandler.getProcessId(): Int? = when (this) {
  is BaseOSProcessHandler -> process.pid().toInt()
  is ExternalConsoleProcessHandler -> pid
  else -> null
}

package com.jetbrains.rider.run.configurations.remote

import com.intellij.execution.process.ProcessInfo
import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile

/** Attaches the debugger to a running Mono process. */
class MonoAttachConfiguration(private val name: String, val processInfo: ProcessInfo) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

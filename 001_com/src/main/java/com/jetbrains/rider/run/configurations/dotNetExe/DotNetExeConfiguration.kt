package com.jetbrains.rider.run.configurations.dotNetExe

import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile
import com.jetbrains.rider.run.configurations.RuntimeParameters

/** Runs a .NET executable. */
class DotNetExeConfiguration(private val name: String, val parameters: RuntimeParameters) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

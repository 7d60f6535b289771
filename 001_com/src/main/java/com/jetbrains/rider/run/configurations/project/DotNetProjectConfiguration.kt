package com.jetbrains.rider.run.configurations.project

import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile
import com.jetbrains.rider.run.configurations.RuntimeParameters

/** Runs a project of the solution. */
class DotNetProjectConfiguration(private val name: String, val parameters: RuntimeParameters) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

package com.jetbrains.rider.run.configurations.launchSettings

import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile
import com.jetbrains.rider.run.configurations.RuntimeParameters

/** Runs a project by a profile of its launch settings. */
class LaunchSettingsConfiguration(private val name: String, val parameters: RuntimeParameters) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

package com.jetbrains.rider.debugger.attach

import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile

/** Attaches the debugger to a running .NET process. */
class RiderAttachConfiguration(private val name: String, val pid: Int) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

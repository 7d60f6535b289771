package com.jetbrains.rider.run.msNet

import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile

/** Attaches the debugger to a running .NET Framework process on Windows. */
class MsNetAttachRunProfile(private val name: String, val pid: Int) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

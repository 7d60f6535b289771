package com.jetbrains.rider.run.configurations.unity

import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile

/** Attaches the debugger to a Unity editor, by the editor's pid where it is known. */
open class UnityAttachRunConfiguration(private val name: String, var unityEditorPid: Int? = null) : IMixedModeDebugAwareRunProfile {
  override fun getName(): String = name
}

package com.jetbrains.rider.debugger

import com.intellij.execution.configurations.RunProfile

/** A run profile that can be debugged in mixed mode, native and managed at once. */
interface IMixedModeDebugAwareRunProfile : RunProfile

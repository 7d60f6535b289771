package com.jetbrains.rider.debugger.mixed.mode

import com.intellij.xdebugger.mixedMode.XMixedModeHighLevelDebugProcessExtension

/** The managed process's part in mixed mode with .NET on Windows. */
class MixedModeDotnetOnWinExtension : XMixedModeHighLevelDebugProcessExtension

/** The managed process's part in mixed mode with Mono. */
class MixedModeMonoExtension : XMixedModeHighLevelDebugProcessExtension

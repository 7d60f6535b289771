package com.jetbrains.rider.debugger.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

/**
 * The .NET debugger's settings that the banners read and change.
 */
@Service
class DotNetDebuggerSettings {
    var shouldPromoteJITDebugger = true
    var disableJitOptimizationOnModuleLoad = false
    var ignorePrecompiledAssemblies = false
    var needNotifyWhenStoppedInExternalCode = true

    companion object {
        fun getInstance(): DotNetDebuggerSettings = service()
    }
}

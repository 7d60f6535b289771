package com.jetbrains.rider.debugger.settings

import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage
import com.intellij.openapi.components.service
import com.intellij.util.xmlb.XmlSerializerUtil

/**
 * The .NET debugger's settings that the banners read and change.
 */
@State(name = "DotNetDebuggerSettings", storages = [Storage("debugger.xml")])
class DotNetDebuggerSettings : PersistentStateComponent<DotNetDebuggerSettings> {
    var shouldPromoteJITDebugger = true
    var disableJitOptimizationOnModuleLoad = false
    var ignorePrecompiledAssemblies = false
    var needNotifyWhenStoppedInExternalCode = true

    override fun getState() = this
    override fun loadState(state: DotNetDebuggerSettings) = XmlSerializerUtil.copyBean(state, this)

    companion object {
        fun getInstance(): DotNetDebuggerSettings = service()
    }
}

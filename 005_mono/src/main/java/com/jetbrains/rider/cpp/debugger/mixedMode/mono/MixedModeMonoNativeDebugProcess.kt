package com.jetbrains.rider.cpp.debugger.mixedMode.mono

import com.intellij.execution.filters.TextConsoleBuilder
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.impl.mixedmode.MixedModeStateMachineBase
import com.jetbrains.cidr.execution.debugger.NativeDebuggerDriver
import com.jetbrains.rider.cpp.debugger.MixedModeMonoLLDBDriverConfiguration
import kotlinx.coroutines.CoroutineScope

/** The native side of a Mono mixed-mode session, attached to the Mono debuggee by its pid. */
class MixedModeMonoNativeDebugProcess(
  val driverConfiguration: MixedModeMonoLLDBDriverConfiguration,
  val debuggeePid: Int,
  session: XDebugSession,
  val consoleBuilder: TextConsoleBuilder,
  val sessionId: Long
) : XDebugProcess(session) {
  var driver: NativeDebuggerDriver? = null
    private set

  override fun sessionInitialized() {
    driver = NativeDebuggerDriver(null).also { it.attach(driverConfiguration.debuggeePid) }
  }

  /** Loads the scripts that let the native debugger read Mono's frames; the driver must be running. */
  fun loadScripts() {
    checkNotNull(driver) { "the native debugger is not started" }.loadScript(MONO_SCRIPTS)
  }

  companion object {
    const val MONO_SCRIPTS = "mono"
  }
}

class MixedModeMonoStateMachine(low: XDebugProcess, high: XDebugProcess, coroutineScope: CoroutineScope)
  : MixedModeStateMachineBase(low, high, coroutineScope)

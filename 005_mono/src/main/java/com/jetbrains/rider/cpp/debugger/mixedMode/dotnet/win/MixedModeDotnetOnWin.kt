package com.jetbrains.rider.cpp.debugger.mixedMode.dotnet.win

import com.intellij.execution.filters.TextConsoleBuilder
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.impl.mixedmode.MixedModeStateMachineBase
import com.jetbrains.cidr.ArchitectureType
import com.jetbrains.cidr.execution.debugger.NativeDebuggerDriver
import kotlinx.coroutines.CoroutineScope

/** The native debugger's driver for a .NET debuggee on Windows, of one architecture. */
class MixedModeDotnetLLDBDriverConfiguration(val architecture: ArchitectureType)

/** The native side of a .NET-on-Windows mixed-mode session; the debuggee is the one the debugger worker starts. */
class MixedModeDotnetOnWinNativeDebugProcess(
  val driverConfiguration: MixedModeDotnetLLDBDriverConfiguration,
  session: XDebugSession,
  val consoleBuilder: TextConsoleBuilder,
  val sessionId: Long
) : XDebugProcess(session) {
  var driver: NativeDebuggerDriver? = null
    private set

  override fun sessionInitialized() {
    driver = NativeDebuggerDriver(driverConfiguration.architecture)
  }
}

class MixedModeDotnetOnWinStateMachine(low: XDebugProcess, high: XDebugProcess, coroutineScope: CoroutineScope)
  : MixedModeStateMachineBase(low, high, coroutineScope)

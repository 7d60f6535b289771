package com.jetbrains.rider.debugger.mixed.mode

import com.intellij.execution.filters.TextConsoleBuilder
import com.intellij.execution.process.ProcessHandler
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.impl.mixedmode.MixedModeStateMachineBase
import com.intellij.xdebugger.mixedMode.XMixedModeHighLevelDebugProcessExtension
import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a mixed-mode debug session's parts: the native (low-level) process, the managed
 * (high-level) process's extension, and the state machine that keeps the two in step.
 */
interface MixedModeDebugProcessStarter {
  companion object {
    val EP_NAME = ExtensionPointName<MixedModeDebugProcessStarter>("com.jetbrains.rider.debugger.mixedModeDebugProcessStarter")
  }

  fun startNativeDebugProcess(runProfile: IMixedModeDebugAwareRunProfile, processHandler: ProcessHandler, session: XDebugSession,
                              consoleBuilder: TextConsoleBuilder, sessionId: Long): XDebugProcess

  fun createManagedDebugProcessExtension(runProfile: IMixedModeDebugAwareRunProfile, processHandler: ProcessHandler): XMixedModeHighLevelDebugProcessExtension

  fun createMixedModeDebugStateMachine(runProfile: IMixedModeDebugAwareRunProfile, lowDebugProcess: XDebugProcess, highDebugProcess: XDebugProcess,
                                       coroutineScope: CoroutineScope): MixedModeStateMachineBase
}

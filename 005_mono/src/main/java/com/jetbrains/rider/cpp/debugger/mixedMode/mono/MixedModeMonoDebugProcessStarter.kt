/*
 * Picks, for a mixed-mode debug session, between a Mono native debugger bound to a debuggee
 * process id and a .NET-on-Windows native debugger, then builds the matching managed extension and
 * state machine. All three overrides branch on isMonoMixedMode independently, so for one run
 * profile they all take the same branch. On the Mono branch, tryGetDebuggeePid supplies the
 * process id, either from an attach configuration or from the debugger worker process handler.
 */
package com.jetbrains.rider.cpp.debugger.mixedMode.mono

import com.intellij.execution.filters.TextConsoleBuilder
import com.intellij.execution.process.ProcessHandler
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.impl.mixedmode.MixedModeStateMachineBase
import com.intellij.xdebugger.mixedMode.XMixedModeHighLevelDebugProcessExtension
import com.jetbrains.cidr.ArchitectureType
import com.jetbrains.rider.CPUKind
import com.jetbrains.rider.cpp.debugger.MixedModeMonoLLDBDriverConfiguration
import com.jetbrains.rider.cpp.debugger.RiderCppDebugProcessStarter
import com.jetbrains.rider.cpp.debugger.mixedMode.dotnet.win.MixedModeDotnetLLDBDriverConfiguration
import com.jetbrains.rider.cpp.debugger.mixedMode.dotnet.win.MixedModeDotnetOnWinNativeDebugProcess
import com.jetbrains.rider.cpp.debugger.mixedMode.dotnet.win.MixedModeDotnetOnWinStateMachine
import com.jetbrains.rider.debugger.DebuggerWorkerProcessHandler
import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile
import com.jetbrains.rider.debugger.attach.RiderAttachConfiguration
import com.jetbrains.rider.debugger.mixed.mode.MixedModeDebugProcessStarter
import com.jetbrains.rider.debugger.mixed.mode.MixedModeDotnetOnWinExtension
import com.jetbrains.rider.debugger.mixed.mode.MixedModeMonoExtension
import com.jetbrains.rider.debugger.targets.DEBUGGER_WORKER_LAUNCHER
import com.jetbrains.rider.debugger.util.tryGetTargetProcessId
import com.jetbrains.rider.run.configurations.dotNetExe.DotNetExeConfiguration
import com.jetbrains.rider.run.configurations.launchSettings.LaunchSettingsConfiguration
import com.jetbrains.rider.run.configurations.project.DotNetProjectConfiguration
import com.jetbrains.rider.run.configurations.remote.MonoAttachConfiguration
import com.jetbrains.rider.run.configurations.unity.UnityAttachRunConfiguration
import com.jetbrains.rider.run.msNet.MsNetAttachRunProfile
import com.jetbrains.rider.runtime.mono.MonoRuntimeType
import kotlinx.coroutines.CoroutineScope

class MixedModeMonoDebugProcessStarter : MixedModeDebugProcessStarter {
  override fun startNativeDebugProcess(
    runProfile: IMixedModeDebugAwareRunProfile,
    processHandler: ProcessHandler,
    session: XDebugSession,
    consoleBuilder: TextConsoleBuilder,
    sessionId: Long
  ): XDebugProcess {
    // Non-Mono profiles take the Windows path, which requires the handler to be a
    // DebuggerWorkerProcessHandler, since the cast below throws otherwise.
    if (!isMonoMixedMode(runProfile)) {
      // A debugger worker started through the Win32 launcher means an x86 target
      val arch = if ((processHandler as DebuggerWorkerProcessHandler).presentableCommandLine.contains(DEBUGGER_WORKER_LAUNCHER.getLauncher(CPUKind.Win32).assemblyName)) {
        ArchitectureType.I386
      }
      else {
        ArchitectureType.X86_64
      }
      return MixedModeDotnetOnWinNativeDebugProcess(
        MixedModeDotnetLLDBDriverConfiguration(arch),
        session,
        consoleBuilder,
        sessionId
      )
    }

    // A null pid means the process to debug is unknown, so control falls through to error, which
    // throws IllegalStateException.
    val debuggeePid = tryGetDebuggeePid(runProfile, processHandler)
    if (debuggeePid != null) {
      val debugProcess = MixedModeMonoNativeDebugProcess(
        MixedModeMonoLLDBDriverConfiguration(debuggeePid),
        debuggeePid,
        session,
        consoleBuilder,
        sessionId
      )
      // The process is started before its scripts are loaded, and it is returned only after both
      // steps.
      RiderCppDebugProcessStarter.startProcess(debugProcess)
      debugProcess.loadScripts()
      return debugProcess
    }
    error("Not Supported")
  }

  override fun createManagedDebugProcessExtension(
    runProfile: IMixedModeDebugAwareRunProfile,
    processHandler: ProcessHandler
  ): XMixedModeHighLevelDebugProcessExtension {
    if (!isMonoMixedMode(runProfile)) return MixedModeDotnetOnWinExtension()
    // The pid is looked up here only as a check, so a Mono profile with no resolvable pid fails
    // when the extension is created.
    tryGetDebuggeePid(runProfile, processHandler)
      ?: error("Mono mixed mode debug is not supported for this configuration")

    return MixedModeMonoExtension()
  }

  override fun createMixedModeDebugStateMachine(runProfile: IMixedModeDebugAwareRunProfile, lowDebugProcess: XDebugProcess, highDebugProcess: XDebugProcess, coroutineScope: CoroutineScope): MixedModeStateMachineBase {
    return if (isMonoMixedMode(runProfile)) {
      MixedModeMonoStateMachine(lowDebugProcess, highDebugProcess, coroutineScope)
    }
    else {
      MixedModeDotnetOnWinStateMachine(lowDebugProcess, highDebugProcess, coroutineScope)
    }
  }

  /**
   * Returns null only when no source yields a pid. For Unity attach, the editor pid wins; when it
   * is null, the return inside the elvis leaves the function with the worker's target pid instead.
   */
  private fun tryGetDebuggeePid(runProfile: IMixedModeDebugAwareRunProfile, debuggerWorkerProcessHandler: ProcessHandler): Int? {
    return when (runProfile) {
      is MonoAttachConfiguration -> runProfile.processInfo.pid
      is UnityAttachRunConfiguration -> runProfile.unityEditorPid ?: return debuggerWorkerProcessHandler.tryGetTargetProcessId()
      else -> debuggerWorkerProcessHandler.tryGetTargetProcessId()
    }
  }

  /**
   * Runtime-based profiles count as Mono only when their runtime type is MonoRuntimeType, so a
   * DotNetProjectConfiguration on another runtime takes the Windows path. The two attach profiles
   * matched explicitly are never Mono.
   */
  private fun isMonoMixedMode(runProfile: IMixedModeDebugAwareRunProfile): Boolean {
    return when (runProfile) {
      is DotNetExeConfiguration -> runProfile.parameters.runtimeType == MonoRuntimeType
      is DotNetProjectConfiguration -> runProfile.parameters.runtimeType == MonoRuntimeType
      is LaunchSettingsConfiguration -> runProfile.parameters.runtimeType == MonoRuntimeType
      is RiderAttachConfiguration -> false
      is MsNetAttachRunProfile -> false
      // Any other run profile is treated as Mono
      else -> true
    }
  }
}

package com.jetbrains.rider.cpp.debugger.mixedMode.mono

import com.intellij.execution.filters.TextConsoleBuilder
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.process.ProcessInfo
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.cidr.ArchitectureType
import com.jetbrains.rider.CPUKind
import com.jetbrains.rider.cpp.debugger.mixedMode.dotnet.win.MixedModeDotnetOnWinNativeDebugProcess
import com.jetbrains.rider.cpp.debugger.mixedMode.dotnet.win.MixedModeDotnetOnWinStateMachine
import com.jetbrains.rider.debugger.DebuggerWorkerProcessHandler
import com.jetbrains.rider.debugger.IMixedModeDebugAwareRunProfile
import com.jetbrains.rider.debugger.attach.RiderAttachConfiguration
import com.jetbrains.rider.debugger.mixed.mode.MixedModeDebugProcessStarter
import com.jetbrains.rider.debugger.mixed.mode.MixedModeDotnetOnWinExtension
import com.jetbrains.rider.debugger.mixed.mode.MixedModeMonoExtension
import com.jetbrains.rider.debugger.targets.DEBUGGER_WORKER_LAUNCHER
import com.jetbrains.rider.model.debuggerWorker.DebuggerWorkerModel
import com.jetbrains.rider.run.configurations.RuntimeParameters
import com.jetbrains.rider.run.configurations.dotNetExe.DotNetExeConfiguration
import com.jetbrains.rider.run.configurations.project.DotNetProjectConfiguration
import com.jetbrains.rider.run.configurations.remote.MonoAttachConfiguration
import com.jetbrains.rider.run.configurations.unity.UnityAttachRunConfiguration
import com.jetbrains.rider.runtime.mono.MonoRuntimeType
import host.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.io.OutputStream
import java.nio.file.Path

class MixedModeMonoDebugProcessStarterTest {
  private lateinit var host: Host
  private lateinit var starter: MixedModeDebugProcessStarter
  private val console = object : TextConsoleBuilder() {}

  @BeforeEach
  fun boot(@TempDir dir: Path) {
    host = Host.boot(dir) {}
    starter = MixedModeDebugProcessStarter.EP_NAME.extensionList.single()
  }

  @AfterEach
  fun close() = host.close()

  private fun worker(commandLine: String = "worker", pid: Int? = null): ProcessHandler =
    DebuggerWorkerProcessHandler(object : ProcessHandler() {
      override fun destroyProcessImpl() = Unit
      override fun detachProcessImpl() = Unit
      override fun detachIsDefault() = false
      override fun getProcessInput(): OutputStream? = null
    }, DebuggerWorkerModel(), commandLine).apply { pid?.let { putUserData(DebuggerWorkerProcessHandler.PID_KEY, it) } }

  private fun start(profile: IMixedModeDebugAwareRunProfile, handler: ProcessHandler = worker()) =
    starter.startNativeDebugProcess(profile, handler, XDebugSessionImpl(host.project), console, 7L)

  @Test
  fun `a Mono profile with a pid starts the Mono native process and then loads its scripts`() {
    val process = start(MonoAttachConfiguration("mono", ProcessInfo(321, "app"))) as MixedModeMonoNativeDebugProcess
    assertEquals(321, process.driver!!.attachedPid)
    assertEquals(listOf(MixedModeMonoNativeDebugProcess.MONO_SCRIPTS), process.driver!!.loadedScripts)

    val unity = start(UnityAttachRunConfiguration("editor"), worker(pid = 654)) as MixedModeMonoNativeDebugProcess
    assertEquals(654, unity.debuggeePid)
  }

  @Test
  fun `a non-Mono profile takes x86 from the Win32 launcher and x64 otherwise`() {
    val project = DotNetProjectConfiguration("app", RuntimeParameters())
    val x86 = start(project, worker("${DEBUGGER_WORKER_LAUNCHER.getLauncher(CPUKind.Win32).assemblyName} --port 1")) as MixedModeDotnetOnWinNativeDebugProcess
    assertEquals(ArchitectureType.I386, x86.driverConfiguration.architecture)
    val x64 = start(project, worker("${DEBUGGER_WORKER_LAUNCHER.getLauncher(CPUKind.X64).assemblyName} --port 1")) as MixedModeDotnetOnWinNativeDebugProcess
    assertEquals(ArchitectureType.X86_64, x64.driverConfiguration.architecture)
  }

  @Test
  fun `a Mono profile without a pid cannot start`() {
    val mono = DotNetExeConfiguration("app", RuntimeParameters(MonoRuntimeType))
    assertEquals("Not Supported", assertThrows<IllegalStateException> { start(mono) }.message)
    assertThrows<IllegalStateException> { starter.createManagedDebugProcessExtension(mono, worker()) }
  }

  @Test
  fun `the managed extension and the state machine follow the mode`() {
    val scope = CoroutineScope(Dispatchers.Default)
    val low = start(RiderAttachConfiguration("attach", 1))
    val mono = DotNetExeConfiguration("app", RuntimeParameters(MonoRuntimeType))
    assertInstanceOf(MixedModeMonoExtension::class.java, starter.createManagedDebugProcessExtension(mono, worker(pid = 5)))
    assertInstanceOf(MixedModeMonoStateMachine::class.java, starter.createMixedModeDebugStateMachine(mono, low, low, scope))
    val net = RiderAttachConfiguration("attach", 1)
    assertInstanceOf(MixedModeDotnetOnWinExtension::class.java, starter.createManagedDebugProcessExtension(net, worker()))
    assertInstanceOf(MixedModeDotnetOnWinStateMachine::class.java, starter.createMixedModeDebugStateMachine(net, low, low, scope))
  }
}

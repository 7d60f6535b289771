package com.jetbrains.rider.debugger.targets

import com.jetbrains.rider.CPUKind

/** The program that starts the debugger worker for one processor kind. */
class DebuggerWorkerLauncher(val assemblyName: String)

/** The debugger worker's launchers, one per processor kind, named after the kind. */
class DebuggerWorkerLaunchers(private val baseName: String) {
  fun getLauncher(cpuKind: CPUKind): DebuggerWorkerLauncher = DebuggerWorkerLauncher("$baseName.${cpuKind.name}.exe")
}

val DEBUGGER_WORKER_LAUNCHER = DebuggerWorkerLaunchers("DebuggerWorker.Launcher")

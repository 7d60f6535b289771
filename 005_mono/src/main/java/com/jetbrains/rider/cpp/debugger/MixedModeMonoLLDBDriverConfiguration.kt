package com.jetbrains.rider.cpp.debugger

/** The native debugger's driver for a Mono debuggee, attached by its pid. */
class MixedModeMonoLLDBDriverConfiguration(val debuggeePid: Int)

package com.jetbrains.rider

/** The processor kinds a debugger worker is launched for. */
enum class CPUKind { Win32, X64 }

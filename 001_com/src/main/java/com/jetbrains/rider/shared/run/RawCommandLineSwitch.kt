package com.jetbrains.rider.shared.run

import com.intellij.openapi.util.registry.Registry

/**
 * Whether parameter strings go to the command line as written (raw) rather than through the
 * format-preserving parse; a registry switch, off by default.
 */
fun isRawCommandLineEnabled(): Boolean = Registry.`is`("run.raw.command.line", false)

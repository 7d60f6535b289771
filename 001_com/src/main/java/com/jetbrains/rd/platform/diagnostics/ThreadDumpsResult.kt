/*
 * One provider's name with its thread dump results keyed by Long pid.
 */
package com.jetbrains.rd.platform.diagnostics

data class ThreadDumpsResult(val providerName : String, val pidToDump : Map<Long, ThreadDumpResult>)

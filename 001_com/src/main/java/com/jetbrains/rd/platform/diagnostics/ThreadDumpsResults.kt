package com.jetbrains.rd.platform.diagnostics

/** The dumps of every dumper asked, in dumper order; null where a dumper had none. */
data class ThreadDumpsResults(val results: List<ThreadDumpsResult?>)

/** One process's thread dump. */
data class ThreadDumpResult(val threadDump: String)

/*
 * Fans thread dump requests out to every registered BackendThreadDumper extension. Requests go out
 * either fire-and-forget or concurrently, with the caller suspending until all answers are
 * gathered into one ThreadDumpsResults.
 */
package com.jetbrains.rd.platform.diagnostics

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object ThreadDumpUtil {
    internal fun getDumpers() : List<BackendThreadDumper> {
        return BackendThreadDumper.EP_NAME.extensionList
    }

    fun requestBackendThreadDumpsAsync(requestDescription: String) {
        for (dumper in getDumpers()) {
            dumper.requestBackendThreadDumpAsync(requestDescription)
        }
    }

    suspend fun requestBackendThreadDumps(requestDescription: String) : ThreadDumpsResults? {
        // No registered dumpers yields null rather than an empty result.
        if (getDumpers().isEmpty()) {
            return null
        }

        // coroutineScope waits for every async child; if one throws, the others are cancelled and
        // the exception propagates.
        return coroutineScope {
            val dump = getDumpers()
                .map { async { it.requestBackendThreadDump(requestDescription) } }

            ThreadDumpsResults(dump.awaitAll())
        }
    }
}

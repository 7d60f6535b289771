/*
 * Attaches a listener to an OS process handler that writes the process's output and lifecycle
 * events to the ProcessHandlerMonitoring log. Each output chunk is trimmed, has its ANSI escape
 * sequences decoded, and is logged at a level picked by its stream, with stderr logged as a
 * warning. startNotified is logged only if the listener is added before startNotify is called on
 * the handler. The handler itself is returned, so the call can be chained.
 */
package com.jetbrains.rider.shared.debugger.wasm

import com.intellij.execution.process.AnsiEscapeDecoder
import com.intellij.execution.process.OSProcessHandler
import com.intellij.execution.process.ProcessAdapter
import com.intellij.execution.process.ProcessEvent
import com.intellij.execution.process.ProcessOutputTypes
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key

fun <TProcessHandler : OSProcessHandler> TProcessHandler.withOutputMonitoring(shortName: String): TProcessHandler {
    val logger = Logger.getInstance("ProcessHandlerMonitoring")
        // The label joins the short name with the pid, which is read once here, so lines from
        // several monitored processes can be told apart in one log.
        val processLabel = "$shortName (${this.process.pid()})"

    val escapeDecodes = AnsiEscapeDecoder()
    addProcessListener(object : ProcessAdapter() {
        override fun onTextAvailable(event: ProcessEvent, outputType: Key<*>) {
            // One decoder is created per listener and reused for every chunk, not made per event,
            // and its callback may run more than once for a single chunk.
            escapeDecodes.escapeText(event.text.trim(), outputType) { text: String, type: Key<*> ->
                when (outputType) {
                    ProcessOutputTypes.STDOUT -> logger.info("$processLabel - stdout: $text")
                    ProcessOutputTypes.SYSTEM -> logger.info("$processLabel - system: $text")
                    ProcessOutputTypes.STDERR -> logger.warn("$processLabel - stderr: $text")
                    else -> logger.info("$processLabel - unknown: $text")
                }
            }
        }

        override fun processWillTerminate(event: ProcessEvent, willBeDestroyed: Boolean) {
            // Termination events are logged at debug level, so they appear only when debug logging
            // is enabled for this logger.
            logger.debug("$processLabel - GOING TO BE TERMINATED: destroy - $willBeDestroyed\nhandler - ${event.processHandler}\nexitCode - ${event.exitCode}")
        }

        override fun processTerminated(event: ProcessEvent) {
            logger.debug("$processLabel - TERMINATED: handler - ${event.processHandler}\nexitCode - ${event.exitCode}")
        }

        override fun startNotified(event: ProcessEvent) {
            logger.info("$processLabel - started")
        }

        override fun processNotStarted() {
            logger.info("\$$processLabel - NOT STARTED")
        }
    })
    return this
}

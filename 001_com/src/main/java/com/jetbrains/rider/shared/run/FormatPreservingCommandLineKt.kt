/*
 * These helpers add a whole parameter string to a command line while keeping its quoting on
 * Windows. They also hold the Windows argument preparation and string formatting that both
 * format-preserving command line classes use. withRawParameters sends the string to
 * withFormatPreservingParameters, or handles it itself when isRawCommandLineEnabled() is true and
 * the target is not a format-preserving type. On other platforms the string is simply parsed into
 * separate parameters.
 */
@file:JvmName("FormatPreservingCommandLineKt")

package com.jetbrains.rider.shared.run

import com.intellij.execution.CommandLineUtil
import com.intellij.execution.Platform
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.SystemInfo
import com.intellij.openapi.util.io.FileUtilRt
import com.intellij.util.execution.ParametersListUtil
import org.jetbrains.annotations.ApiStatus

/**
 * This marker character comes from CommandLineUtil.specialQuote and wraps any argument that
 * addParameter must not escape.
 */
internal val inescapableQuote: Char = CommandLineUtil.specialQuote("")[0]

fun GeneralCommandLine.withRawParameters(parameters: String): GeneralCommandLine {
    if (isRawCommandLineEnabled()) {
        if (this is FormatPreservingCommandLine || this is FormatPreservingPtyCommandLine) {
            return this.withFormatPreservingParameters(parameters)
        }

        // An empty string adds no parameters and returns the line unchanged.
        if (parameters.isEmpty()) return this

        if (SystemInfo.isWindows) {
            if (this is RawCommandLine) {
                this.addRawParameter(parameters)
                return this
            } else {
                // Because keepQuotes is true, the pieces keep their quote characters, but they are
                // still added as ordinary parameters, which is why an error is logged.
                val parameters = ParametersListUtil.parse(parameters, true)
                val LOG = Logger.getInstance(GeneralCommandLine::class.java)
                LOG.error("withRawParameters called on non-format preserving command line will lead to unpredictable results")
                return withParameters(parameters)
            }
        }
        else return withParameters(ParametersListUtil.parse(parameters))
    }

    return withFormatPreservingParameters(parameters)
}


@ApiStatus.Internal
fun GeneralCommandLine.withFormatPreservingParameters(escapedParameters: String): GeneralCommandLine {
    if (SystemInfo.isWindows) {
        val expandedParameters = ParametersListUtil.parse(escapedParameters, true)
        if (this !is RawCommandLine) {
            val LOG = Logger.getInstance(GeneralCommandLine::class.java)
            LOG.error("withRawParameters called on non-format preserving command line will lead to unpredictable results")
            return withParameters(expandedParameters)
        }

        // Each parsed piece is added raw, so it keeps its quotes and skips the escaping that
        // addParameter applies.
        for (it in expandedParameters) this.addRawParameter(it)
        return this
    } else {
        return withParameters(ParametersListUtil.parse(escapedParameters))
    }
}

fun GeneralCommandLine.withStrippedFormatting(): GeneralCommandLine =
    if (this is RawCommandLine) this.stripFormatting() else this

/**
 * For example, the argument say "hi there" is not fully wrapped but contains both a quote and a
 * space, so it is split into say and hi there.
 */
internal fun prepareWindowsCommand(command: String, rawArguments: List<String>): List<String> {
    val parameters = FileUtilRt.toSystemDependentName(command, Platform.WINDOWS.fileSeparator)
    return listOf(parameters) +
            rawArguments
                .asSequence()
                .map { it.replace(inescapableQuote, '"') }
                .flatMap {
                    when {
                        it.needsQuoting() -> ParametersListUtil.parse(it).asSequence()
                        else -> sequenceOf(it)
                    }
                }
                .toList()
}

internal fun getFormattedArguments(arguments: List<String>): String {
    return arguments.joinToString(" ") {
        // An argument containing a space or tab is wrapped in quotes unless it already starts and
        // ends with one; for example, C:\My Dir becomes "C:\My Dir".
        if (Regex("[ \t]").containsMatchIn(it) && (!it.startsWith('"') || !it.endsWith('"'))) {
            "\"${it}\""
        } else {
            it
        }
    }
}

/**
 * The length check of at least 2 keeps a single marker character from counting as both the opening
 * and the closing quote.
 */
internal fun inescapableQuoted(s: String) = s.length >= 2 && s[0] == inescapableQuote && s.last() == inescapableQuote

private fun String.needsQuoting() = !(length >= 2 && this[0] == '"' && this.last() == '"') && this.contains('"') && this.contains(' ')

/*
 * On Windows, this GeneralCommandLine keeps parameters in the exact text they were given instead
 * of quoting them again. Ordinary parameters are escaped as they are added, while raw ones are
 * stored as written. prepareWindowsCommand and getFormattedArguments then build the final command
 * string. stripFormatting does the reverse: it produces a plain command line whose parameters are
 * parsed back into separate values.
 */
package com.jetbrains.rider.shared.run

import com.intellij.execution.Platform
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.openapi.util.SystemInfo
import com.intellij.util.execution.ParametersListUtil

open class FormatPreservingCommandLine : GeneralCommandLine(), RawCommandLine {
    override fun startProcess(): Process {
        // Without a custom process creator, the process gets the single string built by
        // getFormattedArguments, so raw quoting reaches it unchanged.
        if (SystemInfo.isWindows && !isProcessCreatorSet)
            return WindowsProcess(
                false,
                IORedirectionMode.Enabled,
                getFormattedArguments(getCommandLineList(exePath)),
                environment,
                workingDirectory?.toString(),
                null
            )
        return super.startProcess()
    }

    override fun getCommandLineString(exeName: String?): String =
        if (Platform.current() == Platform.WINDOWS) getFormattedArguments(getCommandLineList(exeName))
        else super.getCommandLineString(exeName)

    override fun prepareCommandLine(command: String, parameters: List<String>, platform: Platform): List<String> =
        if (platform == Platform.WINDOWS) prepareWindowsCommand(command, parameters)
        else super.prepareCommandLine(command, parameters, platform)

    override fun addParameter(parameter: String) {
        // Parameters wrapped in the inescapable-quote marker are not escaped, and
        // prepareWindowsCommand later turns those markers into plain quotes.
        super.addParameter(if (SystemInfo.isWindows && !inescapableQuoted(parameter)) ParametersListUtil.escape(parameter) else parameter)
    }

    override fun addRawParameter(parameter: String) {
        // Calls the base addParameter directly, so the escaping in the override above is skipped.
        super.addParameter(parameter)
    }

    override fun stripFormatting(): GeneralCommandLine {
        if (!SystemInfo.isWindows) {
            return this
        }

        return GeneralCommandLine()
            .withExePath(exePath)
            .withWorkingDirectory(workingDirectory)
            .withEnvironment(environment)
            .withParentEnvironmentType(parentEnvironmentType)
            .withCharset(charset)
            .withRedirectErrorStream(isRedirectErrorStream)
            .withInput(inputFile)
            .withParameters(parametersList.list.flatMap { ParametersListUtil.parse(it) })
    }
}

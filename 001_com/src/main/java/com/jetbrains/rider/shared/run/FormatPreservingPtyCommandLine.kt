/*
 * This is the pty version of FormatPreservingCommandLine, with the same Windows escaping, raw
 * parameters and argument formatting. On every platform it starts through LocalProcessService and
 * wraps the full command string as a RawCommandLineString, so the pty process receives the
 * formatted string exactly as built.
 */
package com.jetbrains.rider.shared.run

import com.intellij.execution.Platform
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.configurations.PtyCommandLine
import com.intellij.execution.process.LocalProcessService
import com.intellij.execution.process.RawCommandLineString
import com.intellij.openapi.util.SystemInfo
import com.intellij.util.execution.ParametersListUtil

class FormatPreservingPtyCommandLine : PtyCommandLine(), RawCommandLine {
    override fun startProcess(): Process =
        LocalProcessService.getInstance().startPtyProcess(
            RawCommandLineString(commandLineString),
            workingDirectory?.toString(), preparedEnvironment, ptyOptions, isRedirectErrorStream)

    override fun getCommandLineString(exeName: String?): String =
        if (Platform.current() == Platform.WINDOWS) getFormattedArguments(getCommandLineList(exeName))
        else super.getCommandLineString(exeName)

    override fun prepareCommandLine(command: String, parameters: List<String>, platform: Platform): List<String> =
        if (platform == Platform.WINDOWS) prepareWindowsCommand(command, parameters)
        else super.prepareCommandLine(command, parameters, platform)

    override fun addParameter(parameter: String) {
        super.addParameter(if (SystemInfo.isWindows && !inescapableQuoted(parameter)) ParametersListUtil.escape(parameter) else parameter)
    }

    override fun addRawParameter(parameter: String) {
        // Calls the base addParameter directly, so the escaping override above is skipped.
        super.addParameter(parameter)
    }

    override fun stripFormatting(): GeneralCommandLine {
        if (!SystemInfo.isWindows) {
            return this
        }

        // Copy as a PtyCommandLine to keep the pty options, then replace the parameters with their parsed forms
        val result = PtyCommandLine(this)
        val arguments = parametersList.list.flatMap { ParametersListUtil.parse(it) }
        // The copy still holds the original formatted parameters, so they are cleared first;
        // otherwise the parsed values would be added after them.
        result.parametersList.clearAll()
        return result.withParameters(arguments)
    }
}

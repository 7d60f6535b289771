/*
 * Lets helpers add parameters with or without escaping and get back a plain, unformatted copy.
 */
package com.jetbrains.rider.shared.run

import com.intellij.execution.configurations.GeneralCommandLine

interface RawCommandLine {
    fun addRawParameter(parameter: String)
    fun addParameter(parameter: String)
    fun stripFormatting(): GeneralCommandLine
}

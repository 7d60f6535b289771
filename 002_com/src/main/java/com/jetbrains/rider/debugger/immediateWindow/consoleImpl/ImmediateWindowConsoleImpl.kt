package com.jetbrains.rider.debugger.immediateWindow.consoleImpl

import com.intellij.openapi.project.Project
import javax.swing.JComponent
import javax.swing.JTextArea

/**
 * The Immediate window's input console.
 */
class ImmediateWindowConsoleImpl(val project: Project) {
    private val textArea = JTextArea()

    val component: JComponent get() = textArea

    val text: String get() = textArea.text

    fun insertText(text: String) = textArea.insert(text, textArea.caretPosition)
}

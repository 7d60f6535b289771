package com.jetbrains.rd.ui

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import javax.swing.JComponent

/** An action shown as a component (e.g. on a toolbar); the component is built each time one is asked for. */
class ComponentActionWrapper(private val createComponent: () -> JComponent) : AnAction() {
    fun createCustomComponent(): JComponent = createComponent()

    override fun actionPerformed(e: AnActionEvent) {}
}

package com.jetbrains.rider.ui.components.exceptions

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

object ExceptionPaneUtils {
    /** A read-only console for exception text; cleared when the lifetime ends. */
    fun getWrappedConsoleView(project: Project, lifetime: Lifetime): ConsoleViewImpl =
        ConsoleViewImpl(project, true).also { console -> lifetime.onTermination { console.clear() } }
}

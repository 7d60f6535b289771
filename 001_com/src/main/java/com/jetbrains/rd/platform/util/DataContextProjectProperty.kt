package com.jetbrains.rd.platform.util

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project

/** The project of the action context, if any (the property form of getProject). */
val DataContext.project: Project? get() = getProject()

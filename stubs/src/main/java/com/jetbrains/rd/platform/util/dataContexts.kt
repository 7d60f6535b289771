// Stand-in for the platform's data-context helpers.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project

/** The context's project, under the platform's data id "project". */
fun DataContext.getProject(): Project? = getData("project") as? Project

package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager

/** The open project a protocol project id names; the id is the project's base path. */
fun String.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.basePath == this }

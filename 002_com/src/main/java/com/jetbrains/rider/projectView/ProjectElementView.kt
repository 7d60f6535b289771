package com.jetbrains.rider.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Path

/**
 * Something shown in the solution view: a project model entity or a plain file.
 */
abstract class ProjectElementView(val project: Project) {
    abstract val name: String
    abstract val path: Path?
    abstract val virtualFile: VirtualFile?
}

/*
 * Presents a project element backed by a virtual file, and reads its name and NIO path from that
 * file on each access.
 */
package com.jetbrains.rider.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

import java.nio.file.Path

class ProjectVirtualFileView(project: Project, override val virtualFile: VirtualFile) : ProjectElementView(project) {
  override val name: String
    get() = virtualFile.name
  override val path: Path
    get() = virtualFile.toNioPath()
}

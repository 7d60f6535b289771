/*
 * Presents a ProjectModelEntity as a ProjectElementView, reading the name, path and virtual file
 * from the entity again on every access rather than caching them.
 */
package com.jetbrains.rider.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.backend.workspace.virtualFile
import com.intellij.workspaceModel.ide.toPath
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity
import java.nio.file.Path

class ProjectEntityView(project: Project, val entity: ProjectModelEntity) : ProjectElementView(project) {
  override val name: String
    get() {
      return entity.name
    }

  /**
   * Both path and virtualFile are null when the entity has no url.
   */
  override val path: Path?
    get() {
      return entity.url?.toPath()
    }

  override val virtualFile: VirtualFile?
    get() {
      return entity.url?.virtualFile
    }
}

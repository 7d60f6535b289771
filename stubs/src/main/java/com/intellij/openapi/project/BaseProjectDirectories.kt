// Stand-in for the platform's base directories of a project: the project folder.
package com.intellij.openapi.project

import com.intellij.openapi.components.Service
import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Path

@Service(Service.Level.PROJECT)
class BaseProjectDirectories(private val project: Project) {
  fun contains(file: VirtualFile): Boolean =
    runCatching { file.toNioPath().startsWith(Path.of(project.basePath)) }.getOrDefault(false)

  companion object {
    @JvmStatic
    fun getInstance(project: Project): BaseProjectDirectories = project.getService(BaseProjectDirectories::class.java)
  }
}

// Stand-in for the platform's workspace model of a project: the entities it holds, and the files of their urls.
package com.intellij.platform.backend.workspace

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.workspace.storage.url.VirtualFileUrl
import java.util.concurrent.CopyOnWriteArrayList

@Service(Service.Level.PROJECT)
class WorkspaceModel {
  /** The entities of the current storage; the backend's model fills it. */
  val entities: MutableList<Any> = CopyOnWriteArrayList()

  inline fun <reified T : Any> entities(): Sequence<T> = entities.asSequence().filterIsInstance<T>()

  companion object {
    @JvmStatic
    fun getInstance(project: Project): WorkspaceModel = project.getService(WorkspaceModel::class.java)
  }
}

val VirtualFileUrl.virtualFile: VirtualFile?
  get() = LocalFileSystem.getInstance().findFileByPath(url.removePrefix("file://"))

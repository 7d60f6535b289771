/*
 * Turns the current selection in a DataContext into ProjectElementView objects and maps those
 * views onto project model entities or parent folders. Selected entities become ProjectEntityView,
 * and selected files that no selected entity already points at become ProjectVirtualFileView.
 * getOrCreateActualElement may add a file to its best parent project model node through a
 * synchronous backend call. It then pumps the IDE event queue until WorkspaceModelUpdater reports
 * ready, and only after that looks up the new entity.
 */
package com.jetbrains.rider.projectView

import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VfsUtil
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.intellij.platform.backend.workspace.virtualFile
import com.jetbrains.rd.platform.util.project
import com.jetbrains.rider.model.RdAddItemData
import com.jetbrains.rider.model.RdAddItemsCommand
import com.jetbrains.rider.model.projectModelTasks
import com.jetbrains.rider.projectView.nodes.getVirtualFiles
import com.jetbrains.rider.projectView.workspace.getId
import com.jetbrains.rider.projectView.workspace.getProjectModelEntities
import com.jetbrains.rider.projectView.workspace.getProjectModelEntity
import com.jetbrains.rider.projectView.workspace.getVirtualFileAsContentRoot
import com.jetbrains.rider.projectView.workspace.getVirtualFileAsParent
import com.jetbrains.rider.projectView.workspace.impl.WorkspaceModelUpdater
import com.jetbrains.rider.util.idea.syncFromBackend

fun DataContext.getProjectElementViews(takeNodeFromEditor: Boolean = false): List<ProjectElementView> {
  // With no project in the context there is nothing to resolve, so the result is an empty list.
  val project = project ?: return emptyList()

  val projectModelNodesFromDataContext = getProjectModelEntities(takeNodeFromEditor)
  // Hash set of the files behind the selected entities, so a file that already has an entity view
  // is not listed a second time as a plain file.
  val projectModelNodesFiles = projectModelNodesFromDataContext.mapNotNull { it.url?.virtualFile }.toHashSet()
  val dataContextFilesWithoutProjectModelNodes = getVirtualFiles().filter { file -> !projectModelNodesFiles.contains(file) }

  // Entity views always come before file views in the result.
  return mutableListOf<ProjectElementView>().also { result ->
    result.addAll(projectModelNodesFromDataContext.map { ProjectEntityView(project, it) })
    result.addAll(dataContextFilesWithoutProjectModelNodes.map { ProjectVirtualFileView(project, it) })
  }
}

/**
 * Returns the single view when there is exactly one. Otherwise the selection must be made only of
 * entities; the extension filters then have to leave exactly one entity, or the result is null.
 */
fun DataContext.getProjectElementView(takeNodeFromEditor: Boolean = false): ProjectElementView? {
  val targets = getProjectElementViews(takeNodeFromEditor)
  targets.singleOrNull()?.let {
    return it
  }

  val project = project ?: return null
  val entities = targets.filterIsInstance<ProjectEntityView>().map { it.entity }
  // A single non-entity target makes the sizes differ, so a mixed selection yields null here.
  if (entities.size == targets.size) {
    val single = entities.filterProjectModelEntitiesBeforeOperation(project).singleOrNull()
    if (single != null) {
      return ProjectEntityView(project, single)
    }
  }

  return null
}

/**
 * When ProjectElement is ProjectFileNode referencing existing ProjectModelNode we want to return appropriate ProjectEntityNode.
 * Otherwise, we want to properly add FileNode as an item of existing ProjectModelNode.
 */
fun ProjectElementView.getOrCreateActualElement(): ProjectElementView {
  // Entity views are returned unchanged; only plain file views are resolved.
  if (this is ProjectVirtualFileView) {
    val file = this.virtualFile
    com.jetbrains.rider.projectView.getBestParentProjectModelNode(project, file)?.let {
      val contentRoot = it.getVirtualFileAsContentRoot()
      // The node counts only when its content root is a directory; a file-backed node leaves the
      // view as it is.
      if (contentRoot?.isDirectory == true) {
        if (contentRoot == file) {
          return ProjectEntityView(project, it)
        }
        else if (VfsUtil.isAncestor(contentRoot, file, true)) {
          val command = RdAddItemsCommand(listOf(RdAddItemData(file.path, it.getId(project)!!, null, false)))
          val result = project.solution.projectModelTasks.addItems.syncFromBackend(command, project)
          // The id of the last item the backend reports is taken as the new entity; a null result
          // or an empty list skips the lookup.
          val itemId = result?.items?.lastOrNull()?.itemId
          if (itemId != null) {
            val workspaceModelUpdater = WorkspaceModelUpdater.getInstance(project)
            workspaceModelUpdater.syncIfPossible()
            // Force wait of fully synced model
            while (!workspaceModelUpdater.isReady) {
              // Flushing runs the queued events on this thread, so the updater can finish. Without
              // it the entity lookup below could run against a model that is not yet synced.
              IdeEventQueue.getInstance().flushQueue()
            }

            // If the entity is still missing, control falls through and the original file view is
            // returned.
            WorkspaceModel.getInstance(project).getProjectModelEntity(itemId)?.let {
              return ProjectEntityView(project, it)
            }
          }
        }
      }
    }
  }
  return this
}

fun ProjectElementView.getVirtualFileAsParent(): VirtualFile? {
  if (this is ProjectEntityView) {
    return this.entity.getVirtualFileAsParent()
  } else {
    // A view without a virtual file has no parent folder.
    val virtualFile = this.virtualFile ?: return null
    if (virtualFile.isDirectory) {
      return virtualFile
    }
    // A file resolves to its containing folder, which is null for a root.
    return virtualFile.parent
  }
}

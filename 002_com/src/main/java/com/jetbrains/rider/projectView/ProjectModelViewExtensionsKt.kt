package com.jetbrains.rider.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity
import com.jetbrains.rider.projectView.workspace.getProjectModelEntities
import com.jetbrains.rider.projectView.workspace.isSolution
import com.jetbrains.rider.projectView.workspace.isSolutionFolder

/**
 * Extensions run in registration order, and each one receives the previous one's output.
 */
fun List<ProjectModelEntity>.filterProjectModelEntitiesBeforeOperation(project: Project): List<ProjectModelEntity> {
  //early optimization
  if (size < 2)
    return this

  var result = this
  ProjectModelViewExtensions.EP_NAME.getExtensions(project).forEach {
    result = it.filterProjectModelNodesBeforeOperation(result)
  }
  return result
}

fun getBestProjectModelElement(project: Project, targetLocation: VirtualFile?): ProjectElementView? {
  targetLocation ?: return null

  // The first non-null element wins, and later extensions are not asked.
  ProjectModelViewExtensions.EP_NAME.getExtensions(project).forEach {
    val element = it.getBestProjectModelElement(targetLocation)
    if (element != null) {
      // This is checked only when JVM assertions are enabled.
      assert(element.virtualFile == targetLocation) { "Node should have the same virtual file as specified" }
      return element
    }
  }

  return null
}

/**
 * Generic method to assist selecting most suitable project model node nearly by a specific file.
 *
 * @param project Current project.
 * @param targetLocation A file or folder for which parent model node should be found.
 * @return A parent project node for [targetLocation]. Note that a returned node is not always a physical parent for [targetLocation] since it could be a virtual project item (logical folder etc.).
 */
fun getBestParentProjectModelNode(project: Project, targetLocation: VirtualFile?): ProjectModelEntity? {
  targetLocation ?: return null

  // A null, solution or solution-folder answer is skipped. When none fits, the workspace walk
  // below decides.
  ProjectModelViewExtensions.EP_NAME.getExtensions(project).forEach {
    val entity = it.getBestParentProjectModelNode(targetLocation)
    if (isSuitableParentNode(entity))
      return entity
  }

  return findParentProjectModelEntity(WorkspaceModel.getInstance(project), project, targetLocation)
}

private fun findParentProjectModelEntity(workspaceModel: WorkspaceModel, project: Project, virtualFile: VirtualFile): ProjectModelEntity? {
  // Walks up through the parents until one has entities. Returns null once the top is passed with
  // none found.
  val parentEntitiesFromFile = workspaceModel.getProjectModelEntities(virtualFile, project)
  if (parentEntitiesFromFile.isEmpty()) {
    val parentOfFile = virtualFile.parent ?: return null
    return findParentProjectModelEntity(workspaceModel, project, parentOfFile)
  }
  // When there are several entities, solution entities are dropped. If more than one still
  // remains, the result is null.
  val singleOrNull = parentEntitiesFromFile.singleOrNull()
               ?: parentEntitiesFromFile.filter { !it.isSolution() }.singleOrNull()
  // An unsuitable match here stops the walk with null instead of looking further up.
  if (isSuitableParentNode(singleOrNull))
    return singleOrNull

  return null
}

private fun isSuitableParentNode(entity: ProjectModelEntity?) = entity != null && !entity.isSolutionFolder() && !entity.isSolution()

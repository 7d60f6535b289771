package com.jetbrains.rider.projectView.workspace

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.intellij.platform.backend.workspace.virtualFile
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

/** What a project model item is. */
enum class ProjectModelEntityKind {
    Solution, SolutionFolder, Project, Folder, File,
    Reference, UnresolvedReference, AnalyzerReference, ArtifactReference, Dependency, TargetFrameworkFolder, DependencyFolder,
    ImportFolder, ImportItem, AnalyzersFolder, SourceGeneratorsFolder, SourceGeneratorFolder, SourceGeneratorFile,
    WebReference, RoslynAnalyzerDiagnostic, SqlCmdVariable
}

/**
 * An item of the solution's project model as the workspace model holds it; the backend knows it by its id.
 */
class ProjectModelEntity(
    val name: String,
    val url: VirtualFileUrl?,
    val kind: ProjectModelEntityKind,
    val id: Int,
    val parent: ProjectModelEntity? = null
) {
    override fun toString() = "$kind $name ($id)"

    companion object {
        /** The entities selected in the solution view. */
        val SELECTED_ENTITIES: DataKey<List<ProjectModelEntity>> = DataKey.create("projectModelEntities")
    }
}

/** A file url of the local file system. */
class LocalFileUrl(override val url: String) : VirtualFileUrl {
    override fun equals(other: Any?) = other is VirtualFileUrl && other.url == url
    override fun hashCode() = url.hashCode()
    override fun toString() = url
}

/** The backend id, when the entity belongs to the project's workspace model. */
fun ProjectModelEntity.getId(project: Project): Int? =
    id.takeIf { WorkspaceModel.getInstance(project).entities.contains(this@getId) }

/** The entities selected in the context. */
fun getProjectModelEntities(dataContext: DataContext): List<ProjectModelEntity> =
    dataContext.getData(ProjectModelEntity.SELECTED_ENTITIES).orEmpty()

/** The selected entities; with none selected, those of the editor's file if asked for. */
fun DataContext.getProjectModelEntities(takeNodeFromEditor: Boolean): List<ProjectModelEntity> {
    val selected = getProjectModelEntities(this)
    if (selected.isNotEmpty() || !takeNodeFromEditor) return selected
    val project = getData(CommonDataKeys.PROJECT) ?: return emptyList()
    val file = getData(CommonDataKeys.EDITOR)?.let { FileDocumentManager.getInstance().getFile(it.document) } ?: return emptyList()
    return WorkspaceModel.getInstance(project).getProjectModelEntities(file, project)
}

/** The entities whose file is this file, or whose content root it is (a project's folder). */
fun WorkspaceModel.getProjectModelEntities(file: VirtualFile, project: Project): List<ProjectModelEntity> =
    entities<ProjectModelEntity>().filter { it.url?.virtualFile == file || it.getVirtualFileAsContentRoot() == file }.toList()

fun WorkspaceModel.getProjectModelEntity(id: Int): ProjectModelEntity? = entities<ProjectModelEntity>().firstOrNull { it.id == id }

/** The folder the entity's items live in: a project's folder, or the entity's own file. */
fun ProjectModelEntity.getVirtualFileAsContentRoot(): VirtualFile? {
    val file = url?.virtualFile ?: return null
    return if (kind == ProjectModelEntityKind.Project) file.parent else file
}

/** Where new items of the entity go: its folder, or the folder of its file. */
fun ProjectModelEntity.getVirtualFileAsParent(): VirtualFile? {
    val file = getVirtualFileAsContentRoot() ?: return null
    return if (file.isDirectory) file else file.parent
}

fun ProjectModelEntity.isSolution() = kind == ProjectModelEntityKind.Solution
fun ProjectModelEntity.isSolutionFolder() = kind == ProjectModelEntityKind.SolutionFolder
fun ProjectModelEntity.isReference() = kind == ProjectModelEntityKind.Reference
fun ProjectModelEntity.isUnresolvedReference() = kind == ProjectModelEntityKind.UnresolvedReference
fun ProjectModelEntity.isAnalyzerReference() = kind == ProjectModelEntityKind.AnalyzerReference
fun ProjectModelEntity.isArtifactReference() = kind == ProjectModelEntityKind.ArtifactReference
fun ProjectModelEntity.isDependency() = kind == ProjectModelEntityKind.Dependency
fun ProjectModelEntity.isTargetFrameworkFolder() = kind == ProjectModelEntityKind.TargetFrameworkFolder
fun ProjectModelEntity.isAnyDependencyFolder() = kind == ProjectModelEntityKind.DependencyFolder || kind == ProjectModelEntityKind.TargetFrameworkFolder
fun ProjectModelEntity.isImportFolder() = kind == ProjectModelEntityKind.ImportFolder
fun ProjectModelEntity.isImportItem() = kind == ProjectModelEntityKind.ImportItem
fun ProjectModelEntity.isAnalyzersFolder() = kind == ProjectModelEntityKind.AnalyzersFolder
fun ProjectModelEntity.isSourceGeneratorsFolder() = kind == ProjectModelEntityKind.SourceGeneratorsFolder
fun ProjectModelEntity.isSourceGeneratorFolder() = kind == ProjectModelEntityKind.SourceGeneratorFolder
fun ProjectModelEntity.isSourceGeneratorFile() = kind == ProjectModelEntityKind.SourceGeneratorFile
fun ProjectModelEntity.isWebReference() = kind == ProjectModelEntityKind.WebReference
fun ProjectModelEntity.isRoslynAnalyzerDiagnostic() = kind == ProjectModelEntityKind.RoslynAnalyzerDiagnostic
fun ProjectModelEntity.isSqlCmdVariable() = kind == ProjectModelEntityKind.SqlCmdVariable

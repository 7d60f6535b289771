package com.jetbrains.rider

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ex.ApplicationInfoEx
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rider.actions.RiderTechnicalSupportEntry
import com.jetbrains.rider.actions.RiderTechnicalSupportInfoProvider
import com.jetbrains.rider.projectView.ProjectModelViewExtensions
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity
import com.jetbrains.rider.projectView.workspace.ProjectModelEntityKind

class TestSupportInfoProvider : RiderTechnicalSupportInfoProvider {
    override fun getEntry(e: AnActionEvent, appInfo: ApplicationInfoEx) = RiderTechnicalSupportEntry("build", appInfo.buildNumber)
}

class FailingSupportInfoProvider : RiderTechnicalSupportInfoProvider {
    override fun getEntry(e: AnActionEvent, appInfo: ApplicationInfoEx): RiderTechnicalSupportEntry = error("no entry")
}

/** Answers for files named "linked.txt" with its own entity, and keeps only the first of several entities. */
class TestProjectModelViewExtensions(project: Project) : ProjectModelViewExtensions(project) {
    override fun getBestParentProjectModelNode(targetLocation: VirtualFile): ProjectModelEntity? =
        if (targetLocation.name == "linked.txt") linkedParent else null

    override fun filterProjectModelNodesBeforeOperation(entities: List<ProjectModelEntity>) = entities.take(1)

    companion object {
        val linkedParent = ProjectModelEntity("Linked", null, ProjectModelEntityKind.Project, 99)
    }
}

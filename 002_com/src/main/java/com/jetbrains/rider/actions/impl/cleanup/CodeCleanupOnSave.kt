package com.jetbrains.rider.actions.impl.cleanup

import com.intellij.analysis.AnalysisScope
import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.util.xmlb.XmlSerializerUtil
import com.jetbrains.rider.actions.RiderActionsBundle
import com.jetbrains.rider.model.CodeCleanupProfileDescriptor
import com.jetbrains.rider.model.SilentProfileResult
import com.jetbrains.rider.model.ShowDialogToChooseSilentProfile
import com.jetbrains.rider.settings.codeCleanup.model.RdInspectionProfile

/** The project's cleanup-on-save settings. */
@State(name = "CodeCleanupOnSaveSettings", storages = [Storage("codeCleanupOnSave.xml")])
class CodeCleanupOnSaveSettings : PersistentStateComponent<CodeCleanupOnSaveSettings> {
    var enabled = false
    var onlyChangedLines = false
    var profile: String? = null

    override fun getState() = this
    override fun loadState(state: CodeCleanupOnSaveSettings) = XmlSerializerUtil.copyBean(state, this)
}

object RiderCodeCleanupOnSaveInfoProvider {
    private fun settings(project: Project) = project.getService(CodeCleanupOnSaveSettings::class.java)

    fun isCodeCleanupOnSaveEnabled(project: Project): Boolean = settings(project).enabled

    fun isReformatOnlyChangedLinesOnSave(project: Project): Boolean = settings(project).onlyChangedLines

    /** The name of the configured profile, if one is configured. */
    fun getProfile(project: Project): String? = settings(project).profile
}

/** Why code cleanup was run. */
enum class CleanupInvocationType { OnSave, Manual }

/** The outcome of a cleanup; an error says what failed. */
class CodeCleanupResult(val error: String? = null)

/**
 * The backend's code cleanup: its profiles, the silent profile, and cleaning a scope.
 */
@Service(Service.Level.PROJECT)
class BackendCodeCleanupService {
    var profiles: List<CodeCleanupProfileDescriptor> = emptyList()
    var silentProfileChoice: SilentProfileResult = ShowDialogToChooseSilentProfile(emptyList())
    var cleanupHandler: (AnalysisScope, RdInspectionProfile, CleanupInvocationType) -> CodeCleanupResult = { _, _, _ -> CodeCleanupResult() }

    /** The profile of that name, if the backend has it. */
    fun getProfileDescriptor(profile: String?): CodeCleanupProfileDescriptor? = profiles.firstOrNull { it.name == profile }

    fun getSilentProfile(): SilentProfileResult = silentProfileChoice
}

val Project.backendCodeCleanupService: BackendCodeCleanupService get() = getService(BackendCodeCleanupService::class.java)

object RiderCodeCleanupUtils {
    fun cleanupCode(project: Project, scope: AnalysisScope, profile: RdInspectionProfile, type: CleanupInvocationType): CodeCleanupResult =
        project.backendCodeCleanupService.cleanupHandler(scope, profile, type)
}

/** Tells the user what failed; a cleanup without error shows nothing. */
fun showDialogOnError(result: CodeCleanupResult, project: Project) {
    val error = result.error ?: return
    Messages.showOkCancelDialog(project, error, RiderActionsBundle.message("codeCleanup.error.title"),
                                RiderActionsBundle.message("codeCleanup.error.ok"), RiderActionsBundle.message("codeCleanup.error.cancel"),
                                Messages.getInformationIcon())
}

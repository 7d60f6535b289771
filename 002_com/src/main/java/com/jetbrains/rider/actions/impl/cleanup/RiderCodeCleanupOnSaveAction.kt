/*
 * Runs code cleanup on files as they are saved, in two phases that share one application-level
 * queue. A FileDocumentManagerListener adds each file about to be saved, crediting it to the first
 * open project that indexes it. After a Save or Save All action, an AnActionListener schedules a
 * background job for that action's project. The job filters the queue under a read action, then
 * cleans up on the EDT, saves the files and drains finished or unindexable files from the queue.
 * Files are queued and processed only while cleanup on save is enabled for the project.
 */
package com.jetbrains.rider.actions.impl.cleanup

import com.intellij.analysis.AnalysisScope
import com.intellij.ide.actions.SaveAllAction
import com.intellij.ide.actions.SaveDocumentAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionResult
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.ex.AnActionListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.readAction
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.components.serviceAsync
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.rd.util.launchBackground
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.vcs.changes.ChangeListManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDocumentManager
import com.intellij.util.application
import com.intellij.util.indexing.IndexingIteratorsProvider
import com.intellij.vcsUtil.VcsUtil
import com.intellij.vcs.changes.VcsChangesLocalSearchScope
import com.jetbrains.rider.document.saveCorrespondingDocument
import com.jetbrains.rider.model.DefaultProfileType
import com.jetbrains.rider.model.SelectedSilentProfile
import com.jetbrains.rider.model.ShowDialogToChooseSilentProfile
import com.jetbrains.rider.settings.codeCleanup.model.createRdInspectionProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.TestOnly
import java.util.concurrent.ConcurrentLinkedQueue

private val logger = Logger.getInstance(RiderCodeCleanupOnSaveAction::class.java)

@Service
class RiderCodeCleanupOnSaveAction {

    // Holds files from every project and may hold duplicates. It is concurrent because save
    // callbacks add to it while the background job reads and removes from it.
    private val queue = ConcurrentLinkedQueue<VirtualFile>()

    private var executeAfter: Runnable? = null

    // Runs after each cleanup that reached the end of the EDT block. It is not run when the job
    // returns early.
    var postRunnable: Runnable?
        get() = executeAfter
        @TestOnly set(value) {
            executeAfter = value
        }

    private fun launchQueueCleanup(project: Project) {
        if (!RiderCodeCleanupOnSaveInfoProvider.isCodeCleanupOnSaveEnabled(project)) return

        project.lifetime.launchBackground {
            // Produces a snapshot array, so files queued after this point wait for the next save
            // action.
            val filesToCleanUp = readAction {
                val clm = ChangeListManager.getInstance(project)
                // drop files under VCS that have no local changes
                queue.removeIf {
                    // A file under VCS that has no local change is dropped, e.g. a saved but
                    // unmodified tracked file. Files not under VCS, and affected or unversioned
                    // files, stay.
                    val tracked = VcsUtil.isFileUnderVcs(project, VcsUtil.getFilePath(it))
                    tracked && !clm.isFileAffected(it) && !clm.isUnversioned(it)
                }

                // Files this project does not index are left in the queue, not removed here.
                queue
                    .filter { IndexingIteratorsProvider.getInstance(project).shouldBeIndexed(it) }
                    .toTypedArray()
            }
            // Nothing to do: the queue is left as filtered above.
            if (filesToCleanUp.isEmpty()) return@launchBackground

            withContext(Dispatchers.EDT) {
                // Commits pending document changes so cleanup works on PSI that matches the editor
                // text.
                PsiDocumentManager.getInstance(project).commitAllDocuments()

                val filterProfile = RiderCodeCleanupOnSaveInfoProvider.isReformatOnlyChangedLinesOnSave(project)
                // When only changed lines should be reformatted, the scope is limited to VCS
                // changes within these files; otherwise whole files are cleaned.
                val analysisScope = if (filterProfile)
                    AnalysisScope(VcsChangesLocalSearchScope(project, "", filesToCleanUp, false), project)
                else
                    AnalysisScope(project, filesToCleanUp.toMutableList<VirtualFile?>())

                val profile = RiderCodeCleanupOnSaveInfoProvider.getProfile(project)
                // Uses the configured profile if it resolves; otherwise the silent profile. If
                // that would need a dialog, the default FULL profile is picked. Any other result
                // throws.
                val descriptor = project.backendCodeCleanupService.getProfileDescriptor(profile) ?: when (val result = project.backendCodeCleanupService.getSilentProfile()) {
                    is SelectedSilentProfile -> result.profile
                    is ShowDialogToChooseSilentProfile -> result.allProfiles.firstOrNull { it.defaultProfileType === DefaultProfileType.FULL }
                                                          ?: error("Full cleanup profile not found")
                    else -> error("Unknown silent profile result")
                }

                logger.info("Cleanup on save: cleaning files ${filesToCleanUp.joinToString()}, profile ${descriptor.id}, only changed lines $filterProfile")

                val inspectionProfile = createRdInspectionProfile(descriptor)
                val cleanupResult = RiderCodeCleanupUtils.cleanupCode(project, analysisScope, inspectionProfile, CleanupInvocationType.OnSave)

                showDialogOnError(cleanupResult, project)

                filesToCleanUp.forEach(VirtualFile::saveCorrespondingDocument)

                logger.info("Cleanup on save: cleanup finished, files saved, removing them from the queue ${filesToCleanUp.joinToString()}")

                // Runs after saving. removeAll drops every occurrence, so duplicates added while
                // cleanup and saving ran are cleared too.
                queue.removeAll(filesToCleanUp.toSet())

                // remove files from the queue that no open project would index
                val openProjects = ApplicationManager.getApplication().serviceAsync<ProjectManager>().openProjects
                // The snapshot filter only takes indexable files, so without this step a file that
                // no open project indexes would stay queued forever.
                val notIndexableFiles = queue.filter { file -> openProjects.none { delegate -> IndexingIteratorsProvider.getInstance(delegate).shouldBeIndexed(file) } }
                queue.removeAll(notIndexableFiles.toSet())

                postRunnable?.run()
            }
        }
    }

    private fun enqueueFile(project: Project, virtualFile: VirtualFile) {
        if (!RiderCodeCleanupOnSaveInfoProvider.isCodeCleanupOnSaveEnabled(project)) return

        logger.info("Cleanup on save: add $virtualFile in project $project to queue")
        queue.add(virtualFile)
    }

    class DocumentListener : FileDocumentManagerListener {
        override fun beforeDocumentSaving(document: Document) {
            super.beforeDocumentSaving(document)

            val virtualFile = FileDocumentManager.getInstance().getFile(document)
            // Documents not backed by a file are not queued.
            if (virtualFile == null) return

            // Only the first open project that indexes the file gets it; files no open project
            // indexes are ignored.
            val project = ProjectManager.getInstance().openProjects.firstOrNull { delegate ->
                IndexingIteratorsProvider.getInstance(delegate).shouldBeIndexed(virtualFile)
            } ?: return

            service<RiderCodeCleanupOnSaveAction>().enqueueFile(project, virtualFile)
        }
    }

    class ActionListener : AnActionListener {
        override fun afterActionPerformed(action: AnAction, event: AnActionEvent, result: AnActionResult) {
            // Saves from other sources only queue files; those files are processed on the next
            // Save or Save All action.
            if (action !is SaveAllAction && action !is SaveDocumentAction) return
            val project = event.getData(CommonDataKeys.PROJECT) ?: return

            logger.trace("Cleanup on save if needed: invoke later")
            // Defers the start to a later EDT event, outside this listener call.
            application.invokeLater {
                service<RiderCodeCleanupOnSaveAction>().launchQueueCleanup(project)
            }
        }
    }
}

package com.jetbrains.rider.actions

import com.intellij.analysis.AnalysisScope
import com.intellij.ide.actions.SaveAllAction
import com.intellij.ide.actions.SaveDocumentAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionResult
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.ex.AnActionListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vcs.changes.ChangeListManager
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.vcs.changes.VcsChangesLocalSearchScope
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.actions.impl.cleanup.CodeCleanupOnSaveSettings
import com.jetbrains.rider.actions.impl.cleanup.CodeCleanupResult
import com.jetbrains.rider.actions.impl.cleanup.RiderCodeCleanupOnSaveAction
import com.jetbrains.rider.actions.impl.cleanup.backendCodeCleanupService
import com.jetbrains.rider.model.CodeCleanupProfileDescriptor
import com.jetbrains.rider.model.DefaultProfileType
import com.jetbrains.rider.model.SelectedSilentProfile
import com.jetbrains.rider.model.ShowDialogToChooseSilentProfile
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class CodeCleanupOnSaveTest : HostTestBase() {
    private val runs = LinkedBlockingQueue<Pair<AnalysisScope, String>>()
    private val finished = LinkedBlockingQueue<Unit>()
    private val full = CodeCleanupProfileDescriptor("full", "Full Cleanup", DefaultProfileType.FULL)
    private val reformat = CodeCleanupProfileDescriptor("reformat", "Reformat", DefaultProfileType.REFORMAT)
    private val mine = CodeCleanupProfileDescriptor("mine", "Mine", DefaultProfileType.NONE)

    /** Turned on in one start, it stays on in the next. */
    @BeforeEach
    fun enable() {
        project.service<CodeCleanupOnSaveSettings>().enabled = true
        restart()
        project.backendCodeCleanupService.cleanupHandler = { scope, profile, _ -> runs.add(scope to profile.id); CodeCleanupResult() }
        project.backendCodeCleanupService.silentProfileChoice = ShowDialogToChooseSilentProfile(listOf(reformat, full))
        service<RiderCodeCleanupOnSaveAction>().postRunnable = Runnable { finished.add(Unit) }
    }

    private fun save(file: VirtualFile) = FileDocumentManager.getInstance().let { it.saveDocument(it.getDocument(file)) }

    private fun perform(action: AnAction) = ApplicationManager.getApplication().messageBus.syncPublisher(AnActionListener.TOPIC)
        .afterActionPerformed(action, AnActionEvent(dataContext(CommonDataKeys.PROJECT to project)), AnActionResult.PERFORMED)

    /** Saves the files, runs the save action and waits for its cleanup. */
    private fun cleanupAfterSaving(vararg files: VirtualFile): Pair<AnalysisScope, String> {
        files.forEach(::save)
        perform(SaveAllAction())
        val run = runs.poll(10, TimeUnit.SECONDS)!!
        finished.poll(10, TimeUnit.SECONDS)!!
        return run
    }

    @Test
    fun `saved files are cleaned after a save action, unless unchanged under version control or not in the project`() {
        val changed = file("src/Changed.cs")
        val unchanged = file("src/Unchanged.cs")
        val untracked = file("src/New.cs")
        val outside = LocalFileSystem.getInstance().findFileByNioFile(Files.createTempFile("outside", ".cs"))!!
        ChangeListManager.getInstance(project).report(changed, true, true, false)
        ChangeListManager.getInstance(project).report(unchanged, true, false, false)

        val (scope, profile) = cleanupAfterSaving(changed, unchanged, untracked, outside)
        assertEquals(setOf(changed, untracked), scope.files.toSet())
        assertEquals("full", profile, "the backend asks to choose: the full profile is taken")

        save(changed)
        perform(object : AnAction() { override fun actionPerformed(e: AnActionEvent) {} })
        flushEdt()
        assertTrue(runs.poll(200, TimeUnit.MILLISECONDS) == null, "only the save actions start a cleanup")
        perform(SaveDocumentAction())
        assertEquals(setOf(changed), runs.poll(10, TimeUnit.SECONDS)!!.first.files.toSet(), "the queue kept the file for the next save action")
    }

    @Test
    fun `the profile is the configured one, else the silent one, else the full one, and changed lines narrow the scope`() {
        val settings = project.service<CodeCleanupOnSaveSettings>()
        project.backendCodeCleanupService.profiles = listOf(mine, reformat, full)
        settings.profile = "Mine"
        assertEquals("mine", cleanupAfterSaving(file("A.cs")).second)

        settings.profile = "Gone"
        project.backendCodeCleanupService.silentProfileChoice = SelectedSilentProfile(reformat)
        assertEquals("reformat", cleanupAfterSaving(file("B.cs")).second)

        settings.onlyChangedLines = true
        val (scope, _) = cleanupAfterSaving(file("C.cs"))
        assertInstanceOf(VcsChangesLocalSearchScope::class.java, scope.scope)
    }
}

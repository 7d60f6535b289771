package com.jetbrains.rider.projectView

import com.intellij.openapi.components.service
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.adviseEternal
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.model.RdNuGetFail
import com.jetbrains.rider.model.RdNuGetInstalledPackage
import com.jetbrains.rider.model.RdNuGetPackageInfo
import com.jetbrains.rider.model.RdNuGetPackagesFromFeed
import com.jetbrains.rider.model.RdNuGetPackagesManagementEntry
import com.jetbrains.rider.model.RdNuGetResponseWrapper
import com.jetbrains.rider.model.RdNuGetSuccess
import com.jetbrains.rider.model.RdProjectTemplate
import com.jetbrains.rider.model.RdProjectTemplateSession
import com.jetbrains.rider.projectView.projectTemplates.NewProjectDialogContext
import com.jetbrains.rider.projectView.projectTemplates.NewProjectDialogProtocolHost
import com.jetbrains.rider.projectView.projectTemplates.ProjectTemplatesSharedModel
import com.jetbrains.rider.projectView.projectTemplates.StatusMessageType
import com.jetbrains.rider.projectView.projectTemplates.TemplatesInstallService
import com.jetbrains.rider.projectView.projectTemplates.generators.NuGetTemplatePackageGenerator
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JEditorPane

class NuGetTemplateRowTest : HostTestBase() {
    private val lifetime = LifetimeDefinition()
    private val entry = RdNuGetPackagesManagementEntry()
    private var installed: RdNuGetPackageInfo? = null
    private var latestAnswer: RdNuGetResponseWrapper = RdNuGetSuccess(info("10.0.1"))
    private val installTasks = ArrayList<Pair<RdNuGetPackageInfo, RdTask<RdNuGetResponseWrapper>>>()

    private fun info(version: String) = RdNuGetPackageInfo("My.Templates", version)

    @AfterEach
    fun end() = lifetime.terminate()

    private inline fun <reified T> JComponent.find(): List<T> = UIUtil.uiTraverser(this).traverse().filterIsInstance<T>()

    private fun JComponent.texts() = find<JEditorPane>().filter { it.isShowingInTree() }.map { it.text.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim() }

    private fun java.awt.Component.isShowingInTree(): Boolean = generateSequence(this) { it.parent }.all { it.isVisible }

    @Test
    fun `install row follows the package, the feed and the install in progress`() {
        entry.getInstalledPackage.set { _ -> RdNuGetSuccess(RdNuGetInstalledPackage(installed)) }
        entry.getPackagesFromFeed.set { _ -> RdNuGetSuccess(RdNuGetPackagesFromFeed(listOf(info("9.0.0"), info("10.0.1-preview.1"), info("10.0.1"), info("10.0.0")))) }
        entry.getLatestVersionPackage.set { _ -> latestAnswer }
        entry.installPackage.set { _, request -> RdTask<RdNuGetResponseWrapper>().also { installTasks.add(request to it) } }
        val context = NewProjectDialogContext(NewProjectDialogProtocolHost(Protocol(lifetime)), project)
        val templates = OptProperty<Set<RdProjectTemplate>>()
        val generator = NuGetTemplatePackageGenerator(lifetime, context, ProjectTemplatesSharedModel(), templates, "My.Templates", "My")
        var reloads = 0
        context.reloadTemplates.adviseEternal { reloads++ }
        context.session.set(RdProjectTemplateSession().apply { nugetPackagesManagementEntry.set(entry) })
        assertTrue(entry.isUnitTesting.value == false)

        val panel = generator.createTemplateSpecificPanelAfterLanguage()
        val installRow = panel.getComponent(0)
        assertTrue(installRow.isVisible, "nothing installed: the row is shown")
        assertTrue(context.statusMessages.any { it.type == StatusMessageType.WorkloadNotInstalled })
        val install = panel.find<JButton>().single { it.text == "Install My" }
        assertFalse(install.isEnabled, "the dialog is not ready")
        context.isReady.set(true)
        assertTrue(install.isEnabled)
        @Suppress("UNCHECKED_CAST")
        val combo = panel.find<JComboBox<*>>().single() as JComboBox<RdNuGetPackageInfo>
        assertEquals(listOf("10.0.1", "10.0.1-preview.1", "10.0.0", "9.0.0"), (0 until combo.itemCount).map { combo.getItemAt(it).version }, "newest first, by number, a prerelease below its release")

        install.doClick()
        assertEquals(info("10.0.1"), installTasks.single().first, "the latest version is installed")
        assertEquals("My.Templates:10.0.1", service<TemplatesInstallService>().currentlyInstalling.get())
        assertTrue(panel.texts().any { it.startsWith("Installing My.Templates:10.0.1") })
        assertTrue(generator.shouldShowUpdatingIcon.get())

        installed = info("10.0.1")
        installTasks.single().second.set(RdNuGetSuccess(RdNuGetInstalledPackage(installed)))
        assertEquals(null, service<TemplatesInstallService>().currentlyInstalling.get())
        assertEquals(1, reloads)
        assertTrue(panel.texts().contains("Installed: My.Templates 10.0.1"))
        assertTrue(installRow.isVisible, "installed, but no templates yet")
        templates.set(setOf(RdProjectTemplate("app", "App")))
        assertFalse(installRow.isVisible)

        lifetime.terminate()
        service<TemplatesInstallService>().startInstallation("My.Templates:10.0.2")
        val followed = generator.shouldShowUpdatingIcon.get()
        service<TemplatesInstallService>().finishInstallation()
        assertFalse(followed, "a closed dialog no longer follows installs")
    }

    @Test
    fun `backend failures show a balloon only where there is an installed package to anchor it, and a newer version offers an update`() {
        installed = info("9.0.0")
        latestAnswer = RdNuGetFail("the feed is down")
        entry.getInstalledPackage.set { _ -> RdNuGetSuccess(RdNuGetInstalledPackage(installed)) }
        entry.getPackagesFromFeed.set { _ -> RdNuGetFail("no feed") }
        entry.getLatestVersionPackage.set { _ -> latestAnswer }
        entry.installPackage.set { _, request -> RdTask<RdNuGetResponseWrapper>().also { installTasks.add(request to it) } }
        val context = NewProjectDialogContext(NewProjectDialogProtocolHost(Protocol(lifetime)), project)
        val generator = NuGetTemplatePackageGenerator(lifetime, context, ProjectTemplatesSharedModel(), OptProperty(), "My.Templates", "My")
        val balloons = JBPopupFactory.getInstance().shownBalloons
        val before = balloons.size
        context.session.set(RdProjectTemplateSession().apply { nugetPackagesManagementEntry.set(entry) })
        assertEquals(before, balloons.size, "answers before the panel exist have nowhere to show")

        val panel = generator.createTemplateSpecificPanelAfterLanguage()
        assertTrue(panel.texts().any { it.startsWith("Installed: My.Templates 9.0.0. A newer version") }, "the latest version is unknown: an update is offered")
        latestAnswer = RdNuGetSuccess(info("10.0.0"))
        context.session.set(RdProjectTemplateSession().apply { nugetPackagesManagementEntry.set(entry) })
        assertEquals(listOf("no feed"), balloons.drop(before))
        panel.find<JButton>().single { it.text == "Change" }.doClick()
        assertTrue(installTasks.isEmpty(), "the feed offered nothing to change to")

        fun clickUpdate() = panel.find<JEditorPane>().single { it.text.contains("newer version") }.let { pane ->
            pane.hyperlinkListeners.forEach { it.hyperlinkUpdate(javax.swing.event.HyperlinkEvent(pane, javax.swing.event.HyperlinkEvent.EventType.ACTIVATED, null, "update")) }
        }
        clickUpdate()
        assertTrue(installTasks.isEmpty(), "the confirmation was cancelled")
        Messages.setTestAnswer(Messages.OK)
        clickUpdate()
        Messages.setTestAnswer(null)
        assertEquals(info("10.0.0"), installTasks.single().first, "update installs the latest version")
        installTasks.single().second.set(RdNuGetFail("install failed"))
        assertEquals("install failed", balloons.last())
        assertEquals(null, service<TemplatesInstallService>().currentlyInstalling.get(), "the slot is freed after a failure too")
        Messages.setTestAnswer(Messages.OK)
        clickUpdate()
        Messages.setTestAnswer(null)
        runCatching { installTasks.last().second.setCancelled() }
        assertEquals(null, service<TemplatesInstallService>().currentlyInstalling.get(), "and after a cancelled install")
    }
}

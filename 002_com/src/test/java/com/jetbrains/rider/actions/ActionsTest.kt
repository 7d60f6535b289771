package com.jetbrains.rider.actions

import com.intellij.ide.BrowserUtil
import com.intellij.navigation.NavigationItem
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.intellij.ide.util.gotoByName.LanguageRef
import com.jetbrains.rd.ide.model.SelectedItemsConstant
import com.jetbrains.rd.ide.model.SolutionViewTimestampModel
import com.jetbrains.rd.ide.model.UnitTestTimestampModel
import com.jetbrains.rd.actions.RdDataConstantProvider
import com.jetbrains.rdclient.actions.ActionCallPolicy
import com.jetbrains.rdclient.actions.ActionCallStrategy
import com.jetbrains.rdclient.actions.base.BackendDelegatingActionCustomization
import com.jetbrains.rdclient.actions.cwm.ActionTimestampModelProvider
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.actions.impl.RiderGotoDeclarationActionCustomization
import com.jetbrains.rider.actions.impl.RiderGotoFileMemberAction
import com.jetbrains.rider.actions.impl.RiderGotoFileMemberModel
import com.jetbrains.rider.actions.impl.RiderHighlightUsagesActionCustomization
import com.jetbrains.rider.globalNavigation.GotoFileMemberHost
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.model.RdSelectedLayerConstant
import com.jetbrains.rider.model.RdSolutionViewConstant
import com.jetbrains.rider.model.RdUnitTestSession
import com.jetbrains.rider.model.SelectedSettingLayerTimestampModel
import com.jetbrains.rider.model.rdUnitTestHost
import com.jetbrains.rider.projectView.solution
import com.jetbrains.rider.projectView.views.SolutionViewDataKeys
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity
import com.jetbrains.rider.projectView.workspace.ProjectModelEntityKind
import com.jetbrains.rider.settings.layers.LayersTreeFactory
import com.jetbrains.rider.unitTesting.RiderUnitTestSessionConductor
import com.jetbrains.rider.unitTesting.actions.RiderUnitTestToolWindowContext
import com.jetbrains.rider.unitTesting.trees.RiderUnitTestTreeDescriptor
import com.jetbrains.rider.unitTesting.trees.RiderUnitTestTreeSessionDescriptor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.event.MouseEvent
import java.util.UUID
import javax.swing.JLabel
import javax.swing.JPanel

class ActionsTest : HostTestBase() {
    class FakeTabLabel : JLabel()

    private class Member(private val name: String) : NavigationItem {
        override fun getName() = name
    }

    @Test
    fun `support address carries every provider's entry and skips a failing one`() {
        val action = ActionManager.getInstance().getAction("TechnicalSupport")
        assertInstanceOf(RiderTechnicalSupportAction::class.java, action)
        val before = BrowserUtil.getLastBrowsed()
        action.actionPerformed(AnActionEvent(dataContext(CommonDataKeys.PROJECT to project)))
        assertEquals(before, BrowserUtil.getLastBrowsed(), "no address configured: nothing is opened")

        System.setProperty("host.supportUrl", "https://support.test/form")
        restart()
        ActionManager.getInstance().getAction("TechnicalSupport").actionPerformed(AnActionEvent(dataContext(CommonDataKeys.PROJECT to project)))
        System.clearProperty("host.supportUrl")
        assertEquals("https://support.test/form?build=1.0", BrowserUtil.getLastBrowsed())
    }

    @Test
    fun `file member popup lists the backend's members unless the frontend or the language handles it`() {
        val action = ActionManager.getInstance().getAction("FileStructurePopup") as RiderGotoFileMemberAction
        val source = file("Program.cs", "class Program {}")
        FileEditorManagerEx.getInstanceEx(project).openFile(source, true, true)
        GotoFileMemberHost.getInstance(project).members = { listOf(Member("Main"), Member("Run"), Member("Main")) }

        action.actionPerformed(AnActionEvent(dataContext(CommonDataKeys.PROJECT to project)))
        val popup = action.lastPopup!!
        assertTrue(popup.isShowListForEmptyPattern)
        val found = ArrayList<Any>()
        popup.provider.filterElements(popup, "", false, { false }) { found.add(it) }
        assertEquals(listOf("Main", "Main", "Run"), found.map { (it as NavigationItem).name })

        val model = popup.model as RiderGotoFileMemberModel
        model.setFilterItems(listOf(LanguageRef.forLanguage(CSharpLanguage)))
        assertTrue(model.acceptItem(Member("Main")), "items of no language pass the filter")
        assertEquals("Main", model.getFullName(Member("Main")))

        ActionCallPolicy.getInstance().setStrategy("FileStructurePopup", ActionCallStrategy.FrontendOnly)
        val another = RiderGotoFileMemberAction()
        another.actionPerformed(AnActionEvent(dataContext(CommonDataKeys.PROJECT to project)))
        assertNull(another.lastPopup, "the frontend's own action takes it")
    }

    @Test
    fun `go to declaration ignores a middle click on a tab label and highlight usages ignores a selection`() {
        ActionCallPolicy.getInstance().setStrategy("GotoDeclaration", ActionCallStrategy.FrontendOnly)
        ActionCallPolicy.getInstance().setStrategy("HighlightUsagesInFile", ActionCallStrategy.FrontendOnly)
        val gotoDeclaration = BackendDelegatingActionCustomization.forAction("GotoDeclaration")!!
        assertInstanceOf(RiderGotoDeclarationActionCustomization::class.java, gotoDeclaration)
        val tab = JPanel().apply { add(FakeTabLabel()) }
        fun click(button: Int) = MouseEvent(tab, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false, button)
        val overTab = dataContext(PlatformDataKeys.CONTEXT_COMPONENT to tab)
        assertFalse(gotoDeclaration.frontendUpdate("GotoDeclaration", overTab, null, "EditorTab", click(MouseEvent.BUTTON2)))
        assertTrue(gotoDeclaration.frontendUpdate("GotoDeclaration", overTab, null, "EditorTab", click(MouseEvent.BUTTON1)))
        assertTrue(gotoDeclaration.frontendUpdate("GotoDeclaration", overTab, null, "EditorTab", null), "a key press over a tab")
        assertFalse(gotoDeclaration.frontendUpdate("Other", dataContext(), null, "Editor", null), "the policy decides the rest")

        val highlight = BackendDelegatingActionCustomization.forAction("HighlightUsagesInFile")!!
        assertInstanceOf(RiderHighlightUsagesActionCustomization::class.java, highlight)
        val editor = editor("var x = 1;")
        assertTrue(highlight.frontendUpdate("HighlightUsagesInFile", dataContext(CommonDataKeys.EDITOR to editor), null, "Editor", null))
        editor.selectionModel.setSelection(0, 3)
        assertFalse(highlight.frontendUpdate("HighlightUsagesInFile", dataContext(CommonDataKeys.EDITOR to editor), null, "Editor", null))
    }

    @Test
    fun `timestamp models follow the solution view, the settings layer and the unit-test trees`() {
        fun models(vararg data: Pair<com.intellij.openapi.actionSystem.DataKey<*>, Any?>) = ActionTimestampModelProvider.create("Action", dataContext(*data))
        assertInstanceOf(SolutionViewTimestampModel::class.java, models(CommonDataKeys.PROJECT to project, SolutionViewDataKeys.SOLUTION_VIEW to Any()))
        assertNull(models(CommonDataKeys.PROJECT to project, SolutionViewDataKeys.SOLUTION_VIEW to Any(), CommonDataKeys.EDITOR to editor("")))
        assertEquals(SelectedSettingLayerTimestampModel("layer"), models(LayersTreeFactory.SETTINGS_LAYER_KEY to "layer"))

        val sessionId = UUID.randomUUID()
        val unitTests = ToolWindowManager.getInstance(project).registerToolWindow("Unit Tests")
        val session = RiderUnitTestTreeSessionDescriptor(RdUnitTestSession(sessionId))
        assertEquals(UnitTestTimestampModel(sessionId), models(PlatformDataKeys.TOOL_WINDOW to unitTests, RiderUnitTestToolWindowContext.KEY to RiderUnitTestToolWindowContext(session)))
        assertEquals(UnitTestTimestampModel(UUID(0, 0)), models(PlatformDataKeys.TOOL_WINDOW to unitTests, RiderUnitTestToolWindowContext.KEY to RiderUnitTestToolWindowContext(RiderUnitTestTreeDescriptor())))

        RiderUnitTestTimestampModelProvider.enterPseudoToolWindowActivatedMode()
        try {
            assertThrows(Exception::class.java) { RiderUnitTestTimestampModelProvider.enterPseudoToolWindowActivatedMode() }
            assertNull(models(CommonDataKeys.PROJECT to project), "no active session")
            RiderUnitTestSessionConductor.tryGetInstance(project)!!.addSession(session)
            project.solution.rdUnitTestHost.sessionManager.activeSessionId.set(sessionId)
            assertEquals(UnitTestTimestampModel(sessionId), models(CommonDataKeys.PROJECT to project))
        }
        finally {
            RiderUnitTestTimestampModelProvider.exitPseudoToolWindowActivatedMode()
        }
    }

    @Test
    fun `data constants name the selected entities of this project, the solution view and the settings layer`() {
        val inProject = ProjectModelEntity("App", null, ProjectModelEntityKind.Project, 7)
        val elsewhere = ProjectModelEntity("Other", null, ProjectModelEntityKind.Project, 8)
        WorkspaceModel.getInstance(project).entities.add(inProject)
        val constants = RdDataConstantProvider.collect(dataContext(CommonDataKeys.PROJECT to project, SolutionViewDataKeys.SOLUTION_VIEW to Any(),
                                                                   ProjectModelEntity.SELECTED_ENTITIES to listOf(inProject, elsewhere),
                                                                   LayersTreeFactory.SETTINGS_LAYER_KEY to "layer"))
        assertEquals(listOf(SelectedItemsConstant(listOf(7)), RdSolutionViewConstant(), RdSelectedLayerConstant("layer")), constants)
        assertEquals(emptyList<Any>(), RdDataConstantProvider.collect(dataContext(SolutionViewDataKeys.SOLUTION_VIEW to Any())), "no project, no layer")
    }
}

package com.jetbrains.rider.projectView

import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.impl.ProjectViewSelectInTarget
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.EffectType
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.platform.backend.workspace.WorkspaceModel
import com.intellij.ui.stripe.ErrorStripe
import com.jetbrains.rd.ide.model.RdConfigurationAndPlatform
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.TestProjectModelViewExtensions
import com.jetbrains.rider.model.RdAddItemsResult
import com.jetbrains.rider.model.RdAddedItem
import com.jetbrains.rider.model.projectModelTasks
import com.jetbrains.rider.model.runnableProjectsModel
import com.jetbrains.rider.build.BuildHost
import com.intellij.execution.startup.BeforeRunStartupTasks
import com.jetbrains.rider.projectView.ProjectViewOpenedFileLogUsageCollector.logFileManuallyOpen
import com.jetbrains.rider.projectView.views.SolutionViewDataKeys
import com.jetbrains.rider.projectView.views.actions.ConfigureScratchesAction
import com.jetbrains.rider.projectView.views.impl.SolutionViewContextMenu
import com.jetbrains.rider.projectView.views.impl.SolutionViewErrorPainter
import com.jetbrains.rider.projectView.views.impl.SolutionViewLoadingNode
import com.jetbrains.rider.projectView.views.impl.SolutionViewSelectInTarget
import com.jetbrains.rider.projectView.views.impl.SolutionViewSpeedSearch
import com.jetbrains.rider.projectView.views.solutionExplorer.nodes.SolutionExplorerModelNode
import com.jetbrains.rider.projectView.views.solutionExplorer.nodes.SolutionExplorerXcAssetsNode
import com.jetbrains.rider.projectView.workspace.LocalFileUrl
import com.jetbrains.rider.projectView.workspace.ProjectModelEntity
import com.jetbrains.rider.projectView.workspace.ProjectModelEntityKind
import com.jetbrains.rider.projectView.workspace.impl.WorkspaceModelUpdater
import com.jetbrains.rider.projectView.workspace.getProjectModelEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Color
import javax.swing.JScrollPane
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel

class ProjectViewTest : HostTestBase() {
    private val workspace get() = WorkspaceModel.getInstance(project)

    private fun entity(name: String, kind: ProjectModelEntityKind, id: Int, path: String? = null) =
        ProjectModelEntity(name, path?.let { LocalFileUrl("file://" + dir.resolve(it)) }, kind, id).also { workspace.entities.add(it) }

    @Test
    fun `element views list entities first, then files they do not cover, and a loose file joins its project`() {
        val projectFile = file("App/App.csproj")
        val appProject = entity("App", ProjectModelEntityKind.Project, 1, "App/App.csproj")
        val program = file("App/Program.cs")
        val programEntity = entity("Program.cs", ProjectModelEntityKind.File, 2, "App/Program.cs")
        val loose = file("App/Loose.cs")
        val context = dataContext(CommonDataKeys.PROJECT to project, ProjectModelEntity.SELECTED_ENTITIES to listOf(programEntity),
                                  CommonDataKeys.VIRTUAL_FILE_ARRAY to arrayOf(program, loose, projectFile))
        val views = context.getProjectElementViews()
        assertEquals(listOf("Program.cs", "Loose.cs", "App.csproj"), views.map { it.name })
        assertInstanceOf(ProjectEntityView::class.java, views[0])
        assertNull(context.getProjectElementView(), "several targets with files among them")
        assertSame(programEntity, (dataContext(CommonDataKeys.PROJECT to project, ProjectModelEntity.SELECTED_ENTITIES to listOf(programEntity)).getProjectElementView() as ProjectEntityView).entity)

        project.solution.projectModelTasks.addItems.set { command ->
            assertEquals(1, command.items.single().parentId)
            WorkspaceModelUpdater.getInstance(project).enqueue { it.entities.add(ProjectModelEntity("Loose.cs", LocalFileUrl("file://" + loose.path), ProjectModelEntityKind.File, 3)) }
            RdAddItemsResult(listOf(RdAddedItem(3)))
        }
        val actual = ProjectVirtualFileView(project, loose).getOrCreateActualElement() as ProjectEntityView
        assertSame(workspace.getProjectModelEntity(3), actual.entity)
        val sub = file("App/Sub/x.txt").parent!!
        assertEquals(sub, ProjectVirtualFileView(project, sub).getVirtualFileAsParent())
        assertEquals(sub.parent, ProjectEntityView(project, appProject).getVirtualFileAsParent())
        assertEquals(program.parent, ProjectVirtualFileView(project, program).getVirtualFileAsParent())
    }

    @Test
    fun `parent lookup asks the extensions first, then walks up to the nearest entity that is not a solution`() {
        assertTrue(ExtensionPointName<ProjectModelViewExtensions>("com.intellij.projectModelViewExtensions").getExtensions(project).single() is TestProjectModelViewExtensions)
        assertSame(TestProjectModelViewExtensions.linkedParent, getBestParentProjectModelNode(project, file("linked.txt")))
        val folder = entity("Lib", ProjectModelEntityKind.Folder, 1, "Lib")
        assertSame(folder, getBestParentProjectModelNode(project, file("Lib/Deep/Inner/File.cs")))
        entity("Solution", ProjectModelEntityKind.SolutionFolder, 2, "Docs")
        assertNull(getBestParentProjectModelNode(project, file("Docs/readme.md")), "a solution folder is no parent")
        assertNull(getBestParentProjectModelNode(project, null))
        val two = listOf(folder, ProjectModelEntity("B", null, ProjectModelEntityKind.File, 5))
        assertEquals(listOf(folder), two.filterProjectModelEntitiesBeforeOperation(project))
    }

    @Test
    fun `configuration switcher falls back to an available pair that keeps the other groups' values`() {
        val debugAny = RdConfigurationAndPlatform("Debug", "Any CPU")
        val releaseAny = RdConfigurationAndPlatform("Release", "Any CPU")
        val debugX64 = RdConfigurationAndPlatform("Debug", "x64")
        val releaseArm = RdConfigurationAndPlatform("Release", "ARM")
        val session = SolutionConfigurationSession(debugX64, setOf(debugAny, releaseAny, debugX64, releaseArm))
        val configurations = SolutionConfigurationGroup("Configuration", setOf("Debug", "Release"), false, session, SolutionConfigurationProducer)
        val platforms = SolutionConfigurationGroup("Platform", setOf("Any CPU", "x64", "ARM"), false, session, SolutionPlatformProducer)
        val groups = listOf(configurations, platforms)
        assertTrue(configurations.isSelected("Debug") && platforms.isSelected("x64"))
        assertFalse(configurations.isEnabled("Release"), "Release|x64 is not available")
        assertNull(configurations.getTooltipText("Release"))

        platforms.select("Any CPU", groups)
        assertEquals(debugAny, session.active)
        configurations.select("Release", groups)
        assertEquals(releaseAny, session.active)
        platforms.select("x64", groups)
        assertEquals(debugX64, session.active, "no Release|x64: the platform wins")
        session.active = releaseAny
        platforms.select("ARM", groups)
        assertEquals(releaseArm, session.active)
    }

    @Test
    fun `run configurations wait for the loaded solution, its runnable projects and the build host`() {
        val task = ExtensionPointName<BeforeRunStartupTasks>("com.intellij.beforeRunStartupTasks").getExtensions(project).single()
        runBlocking {
            val waiting = async { task.beforeRun() }
            project.solution.isLoaded.set(true)
            project.solution.runnableProjectsModel.projects.set(emptyList())
            flushEdt()
            assertFalse(waiting.isCompleted, "the build host is not ready")
            BuildHost.getInstance(project).ready.set(true)
            withTimeout(10_000) { waiting.await() }
        }
    }

    @Test
    fun `usage events are logged with their fields, and a manual open only for a file not open yet`() {
        val collectors = ExtensionPointName<CounterUsagesCollector>("com.intellij.statistics.counterUsagesCollector").extensions
        assertEquals(listOf("rider.projectView.file", "rider.project.view.properties"), collectors.map { it.getGroup().id })
        val source = file("Open.cs")
        source.logFileManuallyOpen(project)
        FileEditorManagerEx.getInstanceEx(project).openFile(source, true, true)
        source.logFileManuallyOpen(project)
        assertEquals(listOf("manually.opened"), collectors[0].getGroup().logged.map { it.first })

        val statistic = ProjectViewPropertiesStatistic
        statistic.projectDependenciesDialogOpened.log(project, statistic.getActionSource(true))
        statistic.currentProjectChanged.log(project, 2, ProjectViewPropertiesStatistic.ProjectDependenciesDialogResult.Save)
        assertEquals(listOf(mapOf("source" to "SolutionProperties"), mapOf("changedCurrentProjectCount" to 2, "result" to "Save")),
                     statistic.GROUP.logged.takeLast(2).map { it.second })
    }

    @Test
    fun `context menu borrows the group that fits every selected node`() {
        val menu = ActionManager.getInstance().getAction(SolutionViewContextMenu.Id) as SolutionViewContextMenu
        val marker = object : AnAction() { override fun actionPerformed(e: AnActionEvent) {} }
        (ActionManager.getInstance().getAction(SolutionViewContextMenu.ReferencesGroupId) as DefaultActionGroup).add(marker)
        fun node(kind: ProjectModelEntityKind) = SolutionExplorerModelNode(project, ProjectModelEntity(kind.name, null, kind, 0))
        fun group(vararg nodes: AbstractTreeNode<*>) = SolutionViewContextMenu.getActionGroup(dataContext(SolutionViewDataKeys.SELECTED_NODES to nodes.toList()))

        assertEquals(listOf(marker), menu.getChildren(AnActionEvent(dataContext(SolutionViewDataKeys.SELECTED_NODES to listOf(node(ProjectModelEntityKind.Reference), node(ProjectModelEntityKind.Dependency))))).toList())
        assertEquals(0, menu.getChildren(null).size)
        assertEquals(SolutionViewContextMenu.XamarinXcAssetsGroupId, group(node(ProjectModelEntityKind.File), SolutionExplorerXcAssetsNode(project, file("a.xcassets"))))
        assertEquals(SolutionViewContextMenu.EmptyGroupId, group(node(ProjectModelEntityKind.ImportFolder), node(ProjectModelEntityKind.AnalyzersFolder)))
        assertEquals(SolutionViewContextMenu.RoslynAnalyzerDiagnosticGroupId, group(node(ProjectModelEntityKind.RoslynAnalyzerDiagnostic)))
        assertEquals(SolutionViewContextMenu.ReferenceFolderGroupId, group(node(ProjectModelEntityKind.DependencyFolder)))
        assertEquals(SolutionViewContextMenu.ReferencesGroupId, group(node(ProjectModelEntityKind.TargetFrameworkFolder)), "the reference test comes first")
        assertEquals(SolutionViewContextMenu.SqlCmdVariableGroupId, group(node(ProjectModelEntityKind.SqlCmdVariable)))
        assertEquals(SolutionViewContextMenu.GeneralGroupId, group(node(ProjectModelEntityKind.Reference), node(ProjectModelEntityKind.WebReference)))
        assertEquals(SolutionViewContextMenu.GeneralGroupId, group(node(ProjectModelEntityKind.Reference), SolutionViewLoadingNode(project, "Loading...")))
        assertEquals(SolutionViewContextMenu.GeneralGroupId, group())
    }

    @Test
    fun `tree rows drawn with a wavy underline get an error mark unless they are expanded folders`() {
        val error = TextAttributesKey.createTextAttributesKey("TEST_ERROR")
        EditorColorsManager.getInstance().globalScheme.setAttributes(error, TextAttributes(effectColor = Color.RED, effectType = EffectType.WAVE_UNDERSCORE))
        fun row(kind: ProjectModelEntityKind, path: String) = DefaultMutableTreeNode(SolutionExplorerModelNode(project, entity(path, kind, 0, path)).apply { update(); presentation.setAttributesKey(error) })
        val root = DefaultMutableTreeNode("root")
        val folderRow = row(ProjectModelEntityKind.Folder, "Broken").also { root.add(it) }
        folderRow.add(row(ProjectModelEntityKind.File, "Broken/File.cs").also { file("Broken/File.cs") })
        root.add(DefaultMutableTreeNode(SolutionViewLoadingNode(project, "Loading...").apply { update() }))
        val tree = JTree(DefaultTreeModel(root)).apply { isRootVisible = false }
        val painter = SolutionViewErrorPainter(JScrollPane(tree), tree)
        painter.update()
        assertEquals(ErrorStripe(Color.RED, 1), painter.painter.getErrorStripe(0))
        assertNull(painter.painter.getErrorStripe(1), "no attributes key")
        tree.expandRow(0)
        painter.update()
        assertNull(painter.painter.getErrorStripe(0), "an expanded folder")
        assertEquals(ErrorStripe(Color.RED, 1), painter.painter.getErrorStripe(1))
    }

    @Test
    fun `select in takes entity files, project files and shown scratches`() {
        val target = ExtensionPointName<SelectInTarget>("com.intellij.selectInTarget").getExtensions(project).single() as SolutionViewSelectInTarget
        fun context(path: String) = object : SelectInContext {
            private val file = LocalFileSystem.getInstance().findFileByPath(path)!!
            override fun getProject() = this@ProjectViewTest.project
            override fun getVirtualFile() = file
        }
        val entityFile = file("App/Program.cs")
        val programEntity = entity("Program.cs", ProjectModelEntityKind.File, 1, "App/Program.cs")
        assertTrue(target.canSelect(context(entityFile.path)))
        val scratch = java.nio.file.Files.createTempDirectory("ide").resolve("scratches/s.txt").also { java.nio.file.Files.createDirectories(it.parent); java.nio.file.Files.writeString(it, "") }
        assertFalse(target.canSelect(context(scratch.toString())))
        ConfigureScratchesAction().actionPerformed(AnActionEvent(dataContext(CommonDataKeys.PROJECT to project)))
        assertTrue(target.canSelect(context(scratch.toString())))
        val stale = file("Stale.cs")
        val staleContext = context(stale.path)
        java.nio.file.Files.delete(stale.toNioPath())
        assertFalse(target.canSelect(staleContext))

        target.selectIn(context(entityFile.path), false)
        assertSame(programEntity, ProjectViewSelectInTarget.getLastSelected())
        assertEquals("Loading...", SolutionViewLoadingNode(project, "Loading...").apply { update() }.presentation.presentableText)
        assertTrue(SolutionViewLoadingNode(project, "Loading...").children.isEmpty())
    }

    @Test
    fun `speed search matches only the text before the middle dot`() {
        val search = SolutionViewSpeedSearch(JTree())
        search.setEnteredPrefix("app")
        assertEquals(listOf(0 to 3), search.matchingFragments("App \u00b7 net8.0")!!.map { it.startOffset to it.endOffset })
        assertNull(search.matchingFragments("Library \u00b7 app"))
        assertEquals(listOf(4 to 7), search.matchingFragments("Web.App")!!.map { it.startOffset to it.endOffset })
    }
}

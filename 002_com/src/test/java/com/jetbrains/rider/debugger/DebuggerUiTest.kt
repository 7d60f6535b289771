package com.jetbrains.rider.debugger

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.execution.ui.RunnerLayoutUi
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileEditor.impl.text.TextEditorProvider
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.WindowStateService
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.ToolWindowId
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.EditorNotificationPanel
import com.intellij.ui.EditorNotifications
import com.intellij.ui.content.Content
import com.intellij.util.ui.UIUtil
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebuggerManager
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.intellij.xdebugger.impl.ui.XDebugSessionTab
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.debugger.components.ExceptionPopupPane
import com.jetbrains.rider.debugger.components.RIDER_DEBUGGER_POPUP_KEY
import com.jetbrains.rider.debugger.components.RIDER_POPUP_EXCEPTION_KEY
import com.jetbrains.rider.debugger.components.RiderPopupBalloonState
import com.jetbrains.rider.debugger.dialogs.JITDebuggerNotifier
import com.jetbrains.rider.debugger.dialogs.RiderExternalSourceDebugNotifier
import com.jetbrains.rider.debugger.exception.model.CompositeExceptionModel
import com.jetbrains.rider.debugger.exception.view.ExceptionContentPane
import com.jetbrains.rider.debugger.immediateWindow.ImmediateWindow
import com.jetbrains.rider.debugger.immediateWindow.ImmediateWindowContentManager
import com.jetbrains.rider.debugger.settings.DotNetDebuggerSettings
import com.jetbrains.rider.model.debuggerWorker.DotNetDebuggerSessionModel
import com.jetbrains.rider.model.debuggerWorker.ExceptionModel
import com.jetbrains.rider.model.debuggerWorker.SourcePositionProxy
import com.jetbrains.rider.model.debuggerWorker.StackFrameProxy
import com.jetbrains.rider.ui.RiderEditorNotifier
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Dimension
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.border.LineBorder

class DebuggerUiTest : HostTestBase() {
    private val lifetime = LifetimeDefinition()
    private val exceptions = listOf(ExceptionModel("System.IO.IOException", "disk full"), ExceptionModel("System.InvalidOperationException", "bad state"))

    @AfterEach
    fun endLifetime() {
        lifetime.terminate()
        Registry.setValue("debugger.new.tool.window.layout", false)
    }

    private fun snapshot(provider: (DataSink) -> Unit): Map<DataKey<*>, Any?> = HashMap<DataKey<*>, Any?>().also { map ->
        provider(object : DataSink {
            override fun <T> set(key: DataKey<T>, data: T) {
                map[key] = data
            }
        })
    }

    private inline fun <reified T> JComponent.find(): List<T> = UIUtil.uiTraverser(this).traverse().filterIsInstance<T>()

    @Test
    fun `popup pane keeps its size above the minimum, follows pinning and provides its session`() {
        val session = XDebugSessionImpl(project)
        val state = RiderPopupBalloonState()
        val pane = ExceptionPopupPane("Exception", state, lifetime, session, CompositeExceptionModel(exceptions))
        assertEquals(Dimension(500, 260), pane.preferredSize)
        assertTrue(pane.border !is LineBorder)
        state.pinned.set(true)
        assertTrue(pane.border is LineBorder && pane.header.isOpaque)

        val data = snapshot(pane::uiDataSnapshot)
        assertSame(session, data[XDebugSession.DATA_KEY])
        assertSame(pane, data[RIDER_DEBUGGER_POPUP_KEY])

        val key = ExceptionPopupPane::class.java.name
        WindowStateService.getInstance(project).putSize(key, Dimension(600, 200))
        assertEquals(Dimension(500, 260), ExceptionPopupPane("E", state, lifetime, session, CompositeExceptionModel(exceptions)).preferredSize, "too low: discarded whole")
        WindowStateService.getInstance(project).putSize(key, Dimension(700, 300))
        assertEquals(Dimension(700, 300), ExceptionPopupPane("E", state, lifetime, session, CompositeExceptionModel(exceptions)).preferredSize)
    }

    @Test
    fun `exception pane numbers several exceptions in a combo and shows the chosen one`() {
        val model = CompositeExceptionModel(exceptions)
        val pane = ExceptionContentPane(model, lifetime, project)
        val console = pane.getView().find<ConsoleViewImpl>().single()
        assertEquals("disk full", console.text)
        @Suppress("UNCHECKED_CAST")
        val combo = pane.getView().find<JComboBox<*>>().single() as JComboBox<ExceptionModel>
        val rendered = combo.renderer.getListCellRendererComponent(javax.swing.JList(), exceptions[1], 1, false, false) as javax.swing.JLabel
        assertEquals("2/2 InvalidOperationException", rendered.text)
        combo.selectedIndex = 1
        assertEquals("bad state", console.text)
        assertSame(model, snapshot(pane::uiDataSnapshot)[RIDER_POPUP_EXCEPTION_KEY])

        val single = ExceptionContentPane(CompositeExceptionModel(exceptions.take(1)), lifetime, project).getView()
        assertTrue(single.find<JComboBox<*>>().isEmpty())
        assertTrue(single.find<javax.swing.JLabel>().any { it.text == "IOException" })
    }

    @Test
    fun `immediate window is made once and takes the editor's selection in the debug tab`() {
        Registry.setValue("debugger.new.tool.window.layout", true)
        val session = XDebugSessionImpl(project)
        session.debugProcess = DotNetDebugProcess(session, object : XDebuggerEvaluator() {})
        val ui = RunnerLayoutUi()
        val variables = Content("Threads & Variables")
        ui.contentManager.addContent(Content("Console"))
        ui.contentManager.addContent(variables)
        session.runContentDescriptor = RunContentDescriptor(null, "Debug").apply { runnerLayoutUi = ui }
        session.sessionTab = XDebugSessionTab()
        ToolWindowManager.getInstance(project).registerToolWindow(ToolWindowId.DEBUG)

        val manager = ImmediateWindowContentManager(session, lifetime, DotNetDebuggerSessionModel(), DotNetDebuggerEditorsProvider())
        manager.focus(dataContext(CommonDataKeys.PROJECT to project))
        val wrapper = manager.createBottomLocalsComponent()
        assertSame(wrapper, manager.createBottomLocalsComponent())
        assertEquals(1, wrapper.componentCount)

        val editor = editor("var answer = 42;")
        editor.selectionModel.setSelection(4, 10)
        manager.focus(dataContext(CommonDataKeys.PROJECT to project, CommonDataKeys.EDITOR to editor))
        assertEquals("answer", manager.immediateWindowConsole.text)
        assertTrue(variables.isSelected)
        assertTrue(ToolWindowManager.getInstance(project).getToolWindow(ToolWindowId.DEBUG).isActive)

        manager.onDebuggerTabInit()
        val window = ImmediateWindowContentManager::class.java.getDeclaredField("immediateWindow").apply { isAccessible = true }.get(manager) as ImmediateWindow
        assertTrue(window.getCollapseExpandAction().isInitialized)
        window.startEval("answer")
        Disposer.dispose(session.sessionTab.ui.contentManager)
        window.startEval("answer + 1")
        assertEquals(listOf("answer"), window.evaluator.evaluated, "an evaluation after the tab closed is dropped")
    }

    @Test
    fun `JIT banner goes to the editor that launches the debugger and can be turned off`() {
        JITDebuggerNotifier.showNotification(lifetime, project)
        val plain = editor("class A {}")
        val launching = editor("System.Diagnostics.Debugger . Launch();")
        JITDebuggerNotifier.showNotification(lifetime, project)
        val key = RiderEditorNotifier.keyFor("PromoteJITDebugger")
        assertNull(TextEditorProvider.getInstance().getTextEditor(plain).getUserData(key))
        val panel = TextEditorProvider.getInstance().getTextEditor(launching).getUserData(key)!!
        assertEquals(listOf("Settings", "Don't show again", "Hide"), panel.actions.keys.toList())

        panel.actions.getValue("Don't show again").run()
        assertNull(TextEditorProvider.getInstance().getTextEditor(launching).getUserData(key), "the banner closes")
        restart()
        assertFalse(DotNetDebuggerSettings.getInstance().shouldPromoteJITDebugger, "the choice lasts to the next start")
    }

    @Test
    fun `external code banner shows for the current frame's file and goes away everywhere on don't show again`() {
        val notifier = ExtensionPointName<EditorNotifications.Provider<*>>("com.intellij.editorNotificationProvider")
            .getExtensions(project).filterIsInstance<RiderExternalSourceDebugNotifier>().single()
        val source = file("External.cs", "class External {}")
        val fileEditor = TextEditorProvider.getInstance().getTextEditor(editor(""))
        assertNull(notifier.createNotificationPanel(source, fileEditor), "no session")

        val session = XDebugSessionImpl(project)
        session.currentStackFrame = DotNetStackFrame(StackFrameProxy(SourcePositionProxy(source.path, 1), true))
        XDebuggerManager.getInstance(project).currentSession = session
        assertNull(notifier.createNotificationPanel(file("Other.cs"), fileEditor), "another file")

        val panel: EditorNotificationPanel = notifier.createNotificationPanel(source, fileEditor)!!
        assertTrue("Configure JIT optimizations" in panel.actions.keys)
        assertSame(panel, fileEditor.getUserData(notifier.key))
        panel.actions.getValue("Configure JIT optimizations").run()
        assertNotNull(com.intellij.ide.actions.ShowSettingsUtilImpl.getLastRequest())

        panel.actions.getValue("Don't show again").run()
        assertFalse(DotNetDebuggerSettings.getInstance().needNotifyWhenStoppedInExternalCode)
        assertNull(fileEditor.getUserData(notifier.key))
        assertNull(notifier.createNotificationPanel(source, fileEditor), "the frame no longer asks for it")
    }
}

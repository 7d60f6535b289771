/*
 * Supplies the immediate window as the bottom component of a .NET debugger session tab and sends
 * focus requests to it. The window and its console are built lazily on the first
 * createBottomLocalsComponent call and then reused. The immediateWindowCreated flag guards later
 * reads of the lateinit fields. focus acts as a toggle: when the console already has focus, focus
 * moves to the locals tree; otherwise the selected editor text is read, the Debug tool window is
 * activated, the variables tab is selected and the text is inserted into the window.
 * onDebuggerTabInit ties the window's lifetime to the debugger tab and initializes its
 * collapse/expand action.
 */
package com.jetbrains.rider.debugger.immediateWindow

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.rd.createLifetime
import com.intellij.openapi.util.NlsSafe
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.ToolWindowId
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl
import com.intellij.xdebugger.XDebuggerBundle
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.intellij.xdebugger.impl.actions.handlers.XDebuggerEvaluateActionHandler
import com.intellij.xdebugger.impl.ui.SessionTabComponentProvider
import com.intellij.xdebugger.impl.ui.tree.nodes.XDebuggerTreeNode
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rider.debugger.DotNetDebuggerEditorsProvider
import com.jetbrains.rider.debugger.DotNetStackFrame
import com.jetbrains.rider.debugger.getDotnetDebugProcessOrThrow
import com.jetbrains.rider.debugger.immediateWindow.consoleImpl.ImmediateWindowConsoleImpl
import com.jetbrains.rider.model.debuggerWorker.DotNetDebuggerSessionModel

import java.awt.BorderLayout

import javax.swing.JComponent
import javax.swing.JPanel

class ImmediateWindowContentManager(
    val session: XDebugSessionImpl,
    val sessionLifetime: Lifetime,
    val sessionProxy: DotNetDebuggerSessionModel,
    val editorsProvider: DotNetDebuggerEditorsProvider
) : SessionTabComponentProvider {
  /**
   * Public but lateinit: reading it before the first createBottomLocalsComponent call throws.
   */
  lateinit var immediateWindowConsole: ImmediateWindowConsoleImpl
  private lateinit var immediateWindow: ImmediateWindow
  private var immediateWindowCreated: Boolean = false
  /**
   * Handed to the ImmediateWindow and terminated when the debugger tab's content manager ends (see
   * onDebuggerTabInit), so the window stops when the tab closes.
   */
  private val linkedToDebuggerTabLifetimeDef = LifetimeDefinition()

  // Holds the immediate window console component
  val wrapperPanel = JPanel(BorderLayout())

  /**
   * Later calls reuse the same console; adding a component to the panel it is already in moves it
   * rather than adding a second copy.
   */
  override fun createBottomLocalsComponent(): JComponent {
    if (immediateWindowCreated.not()) {
      val immediate = ImmediateWindow(session, sessionLifetime, linkedToDebuggerTabLifetimeDef.lifetime,
                                      ImmediateWindowEvaluator(session, sessionLifetime, sessionProxy), editorsProvider)
      immediateWindowConsole = immediate.createConsole()
      immediateWindow = immediate
      immediateWindowCreated = true
    }
    wrapperPanel.add(immediateWindowConsole.component)
    return wrapperPanel
  }

  fun focus(dataContext: DataContext) {
    // Taken also when the window was never created; in that case showImmediateInDebugWindow
    // returns early and nothing happens.
    if (immediateWindowCreated && immediateWindow.consoleIsFocusOwner()) {
      (session.currentStackFrame as? DotNetStackFrame)?.localsTreeRoot?.tree?.let { localsTree ->
        localsTree.apply {
          // With nothing selected, the first child node is selected so the tree has a current row
          // when it gets focus.
          if (selectionCount == 0) {
            selectionPath = (root.children.firstOrNull() as? XDebuggerTreeNode)?.path
          }
          component.requestFocus()
        }
      }
    }
    else {
      insertSelectedText(session, dataContext)
    }
  }

  private fun insertSelectedText(session: XDebugSessionImpl, dataContext: DataContext) {
    val project = CommonDataKeys.PROJECT.getData(dataContext)
    val editor = CommonDataKeys.EDITOR.getData(dataContext)
    val context = CommonDataKeys.PSI_FILE.getData(dataContext)
    // Returns without doing anything when the debug process has no evaluator.
    val evaluator = getDotnetDebugProcessOrThrow(session).evaluator ?: return
    XDebuggerEvaluateActionHandler.getSelectedTextAsync(project, evaluator, editor, context).onSuccess {
      // A null result still reveals the window and focuses it, only without inserting text.
      showImmediateInDebugWindow(session, it?.first)
    }
  }

  private fun showImmediateInDebugWindow(session: XDebugSessionImpl, textToInsert: String? = null) {
    if (!immediateWindowCreated) return
    (ToolWindowManager.getInstance(session.project) as ToolWindowManagerImpl).apply {
      val debugToolWindow = getToolWindow(ToolWindowId.DEBUG) ?: return
      val insertTextAction = { revealImmediateWindow(immediateWindow, textToInsert) }
      // When the Debug window is inactive, the insert runs as the activation callback, so it
      // happens after the window is shown instead of before.
      if (!debugToolWindow.isActive) {
        activateToolWindow(ToolWindowId.DEBUG, insertTextAction, false, null)
      }
      else {
        insertTextAction()
      }
    }
  }

  private fun revealImmediateWindow(immediate: ImmediateWindow, expressionValue: String?) {
    val ui = session.runContentDescriptor.runnerLayoutUi ?: return

    // The tab holding the window has a different title under the new tool-window layout, so the
    // registry flag decides which title to look for.
    @NlsSafe val title = XDebuggerBundle.message(
      if (Registry.`is`("debugger.new.tool.window.layout"))
        "xdebugger.threads.vars.tab.title"
      else
        "xdebugger.debugger.tab.title"
    )
    val watchesContent = ui.contentManager.contents.firstOrNull {
      it.displayName == title
    } ?: error("Unable to find a tab named $title")

    // Only selects the tab when it is not already selected, so an open tab is not reselected.
    if (!watchesContent.isSelected)
      ui.selectAndFocus(watchesContent, false, false)

    immediate.requestFocus()

    if (expressionValue != null) {
      immediate.insertText(expressionValue)
    }
  }

  /**
   * Must run once the session tab exists: without a tab, the lifetime link is skipped and the
   * window outlives the tab's content.
   */
  fun onDebuggerTabInit() {
    // when debugger tab is closed, immediate window shouldn't be allowed to process/keep any data
    @Suppress("UnstableApiUsage")
    session.sessionTab?.let { sessionTab ->
      val contentManager = sessionTab.ui.contentManager
      (contentManager).createLifetime().onTermination { linkedToDebuggerTabLifetimeDef.terminate() }
    }

    // Only an existing window gets its collapse/expand action initialized; this call never creates
    // the window.
    if (immediateWindowCreated) {
      immediateWindow.getCollapseExpandAction().initialize()
    }
  }
}

package com.jetbrains.rider.debugger.immediateWindow

import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rider.debugger.DotNetDebuggerEditorsProvider
import com.jetbrains.rider.debugger.immediateWindow.consoleImpl.ImmediateWindowConsoleImpl
import com.jetbrains.rider.model.debuggerWorker.DotNetDebuggerSessionModel

/**
 * Evaluates what the user types in the debug session, below the variables; its console is made once.
 */
class ImmediateWindow(
    val session: XDebugSessionImpl,
    val sessionLifetime: Lifetime,
    val tabLifetime: Lifetime,
    val evaluator: ImmediateWindowEvaluator,
    val editorsProvider: DotNetDebuggerEditorsProvider
) : ImmediateWindowOperations {
    private var console: ImmediateWindowConsoleImpl? = null
    private val collapseExpandAction = CollapseExpandAction()

    fun createConsole(): ImmediateWindowConsoleImpl = console ?: ImmediateWindowConsoleImpl(session.project).also { console = it }

    fun consoleIsFocusOwner(): Boolean = console?.component?.isFocusOwner == true

    fun requestFocus() {
        console?.component?.requestFocus()
    }

    fun insertText(text: String) {
        console?.insertText(text)
    }

    fun getCollapseExpandAction(): CollapseExpandAction = collapseExpandAction

    override fun addWatch(text: String) {
        evaluator.addWatch(text)
    }

    override fun startEval(text: String) {
        if (tabLifetime.isAlive) evaluator.evaluate(text)
    }

    override fun applyCollapsedImmediateHeightChanges(newHeight: Float) {
        collapseExpandAction.collapsedHeight = newHeight
    }

    /** Collapses the window to a line or expands it; set up once the debugger tab exists. */
    class CollapseExpandAction {
        var isInitialized = false; private set
        var collapsedHeight = 0f

        fun initialize() {
            isInitialized = true
        }
    }
}

/**
 * Sends the window's expressions to the debugger worker while the session lives.
 */
class ImmediateWindowEvaluator(val session: XDebugSessionImpl, val lifetime: Lifetime, val sessionModel: DotNetDebuggerSessionModel) {
    val evaluated = ArrayList<String>()
    val watches = ArrayList<String>()

    fun evaluate(expression: String) {
        if (lifetime.isAlive) evaluated.add(expression)
    }

    fun addWatch(expression: String) {
        watches.add(expression)
    }
}

package com.jetbrains.rider.debugger

import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.evaluation.XDebuggerEditorsProvider
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.impl.ui.tree.nodes.XDebuggerTreeNode
import com.jetbrains.rider.debugger.settings.DotNetDebuggerSettings
import com.jetbrains.rider.model.debuggerWorker.StackFrameProxy

/**
 * The debug process of a .NET session, evaluating through the debugger worker.
 */
open class DotNetDebugProcess(session: XDebugSession, private val evaluator: XDebuggerEvaluator?) : XDebugProcess(session) {
    override fun getEvaluator(): XDebuggerEvaluator? = evaluator
}

fun getDotnetDebugProcessOrThrow(session: XDebugSession): DotNetDebugProcess =
    session.debugProcess as? DotNetDebugProcess ?: error("The session $session has no .NET debug process")

/**
 * A .NET stack frame as the debugger worker reports it; the locals tree is set once it is shown.
 */
class DotNetStackFrame(val frameProxy: StackFrameProxy) : XStackFrame() {
    var localsTreeRoot: XDebuggerTreeNode? = null

    /** The frame is in code without sources of the solution, and the user wants to hear of it. */
    fun shouldNotifyAboutExternalSources(): Boolean =
        frameProxy.hasExternalSource && DotNetDebuggerSettings.getInstance().needNotifyWhenStoppedInExternalCode
}

/** Expression editors of .NET sessions. */
class DotNetDebuggerEditorsProvider : XDebuggerEditorsProvider()

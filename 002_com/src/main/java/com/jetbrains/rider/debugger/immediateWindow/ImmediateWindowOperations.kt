package com.jetbrains.rider.debugger.immediateWindow

/** What the debugger asks of the Immediate window. */
interface ImmediateWindowOperations {
    fun addWatch(text: String)

    fun startEval(text: String)

    fun applyCollapsedImmediateHeightChanges(newHeight: Float)
}

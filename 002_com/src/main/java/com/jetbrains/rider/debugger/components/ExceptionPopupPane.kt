package com.jetbrains.rider.debugger.components

import com.intellij.xdebugger.XDebugSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rider.debugger.exception.model.CompositeExceptionModel
import com.jetbrains.rider.debugger.exception.view.ExceptionContentPane
import javax.swing.JComponent

/**
 * The exception popup: a titled pane around the exception content.
 */
class ExceptionPopupPane(
    title: String,
    state: RiderPopupBalloonState,
    lifetime: Lifetime,
    private val session: XDebugSession,
    private val exceptionModel: CompositeExceptionModel
) : RiderPaneWithTitle(title, state, lifetime, session) {
    init {
        initPane()
    }

    override fun getActionGroupId() = "Debugger.Exception.Popup"

    override fun createContentPane(): JComponent = ExceptionContentPane(exceptionModel, lifetime, session.project).getView()
}

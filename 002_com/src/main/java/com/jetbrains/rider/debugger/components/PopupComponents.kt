package com.jetbrains.rider.debugger.components

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.util.WindowStateService
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rider.debugger.exception.model.CompositeExceptionModel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

val RIDER_DEBUGGER_POPUP_KEY: DataKey<RiderPaneWithTitle> = DataKey.create("debugger.popup")

val RIDER_POPUP_EXCEPTION_KEY: DataKey<CompositeExceptionModel> = DataKey.create("debugger.popup.exception")

/** Whether a debugger popup is pinned, so it stays open. */
class RiderPopupBalloonState(val pinned: IProperty<Boolean> = Property(false))

/**
 * Stores a pane's size when it is resized, under its class name, so the next pane of the class opens at that size.
 */
class PaneResizeListener(private val pane: RiderPaneWithTitle) : ComponentAdapter() {
    override fun componentResized(e: ComponentEvent) {
        var session: XDebugSession? = null
        pane.uiDataSnapshot(object : DataSink {
            override fun <T> set(key: DataKey<T>, data: T) {
                if (key == XDebugSession.DATA_KEY) session = data as XDebugSession
            }
        })
        session?.let { WindowStateService.getInstance(it.project).putSize(pane.javaClass.name, pane.size) }
    }
}

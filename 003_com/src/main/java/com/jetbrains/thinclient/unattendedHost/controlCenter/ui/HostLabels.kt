package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JLabel

/** The icon of the host label widget; its mouse events also go to the widget. */
internal class IconLabel(private val owner: HostLabelDropdown, icon: Icon?) : JLabel(icon) {
    override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)
        owner.fixHoveringOnMainToolbar(e)
    }
}

/** The host's name in the widget; its mouse events also go to the widget. */
internal class HostLabel(private val owner: HostLabelDropdown) : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)
        owner.fixHoveringOnMainToolbar(e)
    }
}

/** The host's status in the widget, with the reason as its tooltip. */
internal open class StatusLabel : JLabel() {
    open fun updateStatus(status: String, reason: String?) {
        text = status
        toolTipText = reason
    }
}

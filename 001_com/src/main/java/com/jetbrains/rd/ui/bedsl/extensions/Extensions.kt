package com.jetbrains.rd.ui.bedsl.extensions

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.event.FocusEvent
import java.awt.event.FocusListener
import javax.swing.JComponent

/** Marks that an update is running, so that the changes it causes are not sent back. */
class UpdateFlag {
    var isUpdating = false
}

/** Runs the action unless an action of the same flag is already running. */
inline fun UpdateFlag.ignoreOnReentrancy(action: () -> Unit) {
    if (isUpdating) return
    isUpdating = true
    try {
        action()
    } finally {
        isUpdating = false
    }
}

/** The model's focus request moves focus to the component, and the component's focus changes go to the model. */
fun BeControl.bindFocusBothWays(lifetime: Lifetime, component: JComponent) {
    val flag = UpdateFlag()
    focused.advise(lifetime) { focus ->
        if (focus && !component.isFocusOwner) flag.ignoreOnReentrancy { component.requestFocusInWindow() }
    }
    val listener = object : FocusListener {
        override fun focusGained(e: FocusEvent) = flag.ignoreOnReentrancy { focused.set(true) }
        override fun focusLost(e: FocusEvent) = flag.ignoreOnReentrancy { focused.set(false) }
    }
    component.addFocusListener(listener)
    lifetime.onTermination { component.removeFocusListener(listener) }
}

package com.jetbrains.rdclient.ui.bindableUi.views.utils

import com.jetbrains.ide.model.uiautomation.BeSize
import com.jetbrains.ide.model.uiautomation.BeSizeKind
import com.jetbrains.ide.model.uiautomation.BeValidationResult
import com.jetbrains.ide.model.uiautomation.BeValidationSeverity
import java.awt.Dimension
import javax.swing.JComponent

/** The look and feel outlines a component by this client property ("error" or "warning"). */
const val OUTLINE_PROPERTY = "JComponent.outline"

/** Outlines the component by the result's severity and shows its message as the tooltip; null clears both. */
fun JComponent.applyValidationResult(result: BeValidationResult?) {
    putClientProperty(OUTLINE_PROPERTY, when (result?.severity) {
        BeValidationSeverity.Error -> "error"
        BeValidationSeverity.Warning -> "warning"
        null -> null
    })
    toolTipText = result?.message
    repaint()
}

fun setSizeConstraints(size: BeSize, component: JComponent) {
    val dimension = Dimension(size.width, size.height)
    when (size.kind) {
        BeSizeKind.Minimum -> component.minimumSize = dimension
        BeSizeKind.Preferred -> component.preferredSize = dimension
        BeSizeKind.Maximum -> component.maximumSize = dimension
    }
}

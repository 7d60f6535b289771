package com.jetbrains.rd.ui.bindable.views.utils

import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.SimpleTextAttributes
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeTextSettings
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISignal
import java.awt.Color
import java.awt.Font
import javax.swing.JComponent
import javax.swing.JEditorPane
import javax.swing.border.Border
import javax.swing.event.HyperlinkEvent
import javax.swing.event.HyperlinkListener

/** The component follows the control's enabled and visible state. */
fun BeControl.bindDefaultProperties(lifetime: Lifetime, component: JComponent) {
    enabled.advise(lifetime) { component.isEnabled = it }
    visible.advise(lifetime) { component.isVisible = it == ControlVisibility.Visible }
}

/** Each activated link of the pane fires its description (the link's href) on the signal. */
fun forwardHyperlinkClickedEvents(component: JEditorPane, lifetime: Lifetime, linkClicked: ISignal<String>) {
    val listener = HyperlinkListener { e -> if (e.eventType == HyperlinkEvent.EventType.ACTIVATED) linkClicked.fire(e.description) }
    component.addHyperlinkListener(listener)
    lifetime.onTermination { component.removeHyperlinkListener(listener) }
}

fun BeTextSettings.getFont(): Font = UIUtil.getLabelFont().deriveFont(
    when (fontStyle) {
        BeFontStyle.Plain -> Font.PLAIN
        BeFontStyle.Bold -> Font.BOLD
        BeFontStyle.Italic -> Font.ITALIC
    }
)

fun marginToBorder(margin: BeMargin): Border = JBUI.Borders.empty(margin.top, margin.left, margin.bottom, margin.right)

/**
 * Shows the rich text as runs of the colored component, each with its part's font style and
 * colour. The override, when given, colours every run; a part without a colour takes the
 * component's foreground, as does every part of a selected cell.
 */
fun SimpleColoredComponent.applyModel(model: RichTextModel?, isSelected: Boolean, foregroundOverride: Color?) {
    clear()
    for (part in model?.parts.orEmpty()) {
        val color = foregroundOverride ?: part.foreground?.takeUnless { isSelected }?.let { Color(it, true) }
        append(part.text, SimpleTextAttributes(part.fontStyle, color))
    }
}

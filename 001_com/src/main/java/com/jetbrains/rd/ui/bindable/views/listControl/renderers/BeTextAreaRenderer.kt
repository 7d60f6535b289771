/*
 * Renders a BeTextArea model as a non-editable, multi-line JBTextArea cell. Each reset copies
 * wrapping, text, tooltip, enabled state, font and colors from the model and the cell settings.
 * When hosted in a JBTable, it also resizes the current row to the text area's preferred height.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.intellij.ui.components.JBTextArea
import com.intellij.ui.table.JBTable
import com.intellij.util.ui.JBUI
import com.jetbrains.ide.model.uiautomation.BeTextArea
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI.Companion.applyBackground
import com.jetbrains.rd.ui.bindable.views.utils.getFont
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

class BeTextAreaRenderer : RdMultiRenderer<JBTextArea, BeTextArea>() {

    override fun addUpdate(element: BeTextArea, lifetime: Lifetime, update: () -> Unit) {
        // The new text value is ignored; any change just reruns the update callback.
        element.text.change.advise(lifetime) { fireUpdate(update, it) }
    }

    override fun getNewInstance(isEditor: Boolean, model: BeTextArea) = JBTextArea().apply { border = JBUI.Borders.empty(2) }

    override fun reset(component: JComponent?, value: BeTextArea, settings: RdCellSettings): JBTextArea {
        val element = getElement(settings.isEditor, value).apply {
            lineWrap = value.lineWrap
            wrapStyleWord = value.wrapStyleWord
            text = value.text.value
            toolTipText = value.tooltip.value
            isEnabled = settings.isEnabled

            font = value.settings.getFont()
            // Disabled cells take the theme's disabled label color, which depends on selection;
            // enabled cells use the grid foreground.
            foreground = if (!isEnabled) JBUI.CurrentTheme.Label.disabledForeground(
                settings.isSelected
            )
            else BeGridUI.getForeground(settings.isSelected, settings.hasFocus)
            applyBackground(settings, component?.background)

            // The height is read only after text, wrapping and font are set, so it reflects the
            // final content. For example, a preferred height of 48 in a 24-pixel row resizes that
            // row to 48. A negative row index skips this step, and the row is set only when its
            // height differs.
            if (component is JBTable && settings.row >= 0) {
                val height = preferredSize.height
                if (component.getRowHeight(settings.row) != height) {
                    component.setRowHeight(settings.row, height)
                }
            }
        }

        return element
    }

    override fun isEditable() = false

    override fun containsEditor(model: BeTextArea) = false

    private fun fireUpdate(update: () -> Unit, it: String) {
        update()
    }
}

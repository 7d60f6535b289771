/*
 * Renders a BeRichText model into a SimpleColoredComponent for grid and list cells, and never acts
 * as an editor. addUpdate reruns the cell's update callback on each text change. reset fills the
 * component through the shared resetRichText helper, then strips padding and borders when the
 * model asks for empty gaps. resetRichText sets text, icon, speed-search highlighting, background,
 * foreground, tooltip and font in that order.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.speedSearch.SpeedSearchUtil
import com.intellij.util.ui.JBUI
import com.jetbrains.ide.model.uiautomation.BeGaps
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTextSettings
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI.Companion.applyBackground
import com.jetbrains.rd.ui.bindable.views.utils.BeComponents
import com.jetbrains.rd.ui.bindable.views.utils.applyModel
import com.jetbrains.rd.ui.bindable.views.utils.getFont
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import org.jetbrains.annotations.Nls
import javax.swing.JComponent

class BeRichTextRenderer : RdMultiRenderer<SimpleColoredComponent, BeRichText>() {

    override fun addUpdate(element: BeRichText, lifetime: Lifetime, update: () -> Unit) {
        // The new RichTextModel is ignored: any text change within the lifetime just reruns the
        // caller's update callback.
        element.text.change.advise(lifetime) { fireUpdate(update, it) }
    }

    override fun getNewInstance(isEditor: Boolean, model: BeRichText) = BeComponents.getNewSCCInstance(true)

    override fun reset(component: JComponent?, value: BeRichText, settings: RdCellSettings): JComponent {
        val element = getElement(settings.isEditor, value).apply {
            resetRichText(
                this, value.text.valueOrNull, value.icon.value, settings, value.settings, value.tooltip.value,
                component
            )

            // Set empty top-bottom/left-right gaps if needed
            if (value.settings.gaps.valueOrNull == BeGaps.EMPTY) {
                // With BeGaps.EMPTY, the internal padding, myBorder and the Swing border are all
                // cleared, so the text sits flush with the cell edges; any other gaps value leaves
                // them untouched.
                ipad.set(0, 0, 0, 0)
                myBorder = JBUI.Borders.empty()
                border = JBUI.Borders.empty()
            }
        }

        return element
    }

    override fun isEditable() = false

    override fun containsEditor(model: BeRichText) = false

    /**
     * Takes the changed model only to match the advise callback; the value is not used.
     */
    private fun fireUpdate(update: () -> Unit, it: RichTextModel) {
        update()
    }

    companion object {
        /**
         * Public through the companion so other renderers can reuse it. component is the host cell
         * container and may be null; then highlighting is skipped and applyBackground receives a
         * null fallback color.
         */
        fun resetRichText(
            coloredComponent: SimpleColoredComponent,
            modelRichText: RichTextModel?,
            icon: IconModel?,
            settings: RdCellSettings,
            textSettings: BeTextSettings?,
            @Nls tooltip: String?,
            component: JComponent? = null
        ) {
            BeGridUI.getBackground(settings.isSelected, settings.hasFocus)
            // A non-null override is passed into applyModel and also wins over the default grid
            // foreground at the foreground assignment below.
            val foregroundOverride = BeGridUI.getForegroundOverride(
                settings.isSelected,
                settings.hasFocus
            )
            coloredComponent.applyModel(modelRichText, settings.isSelected, foregroundOverride)

            coloredComponent.icon = icon?.fromModel()
            // Highlighting is computed against the host component, so it runs only when the
            // settings request it and a component was given.
            if (settings.applyHighlighting && component != null) {
                SpeedSearchUtil.applySpeedSearchHighlighting(component, coloredComponent, false, settings.isSelected)
            }
            coloredComponent.applyBackground(settings, component?.background)
            coloredComponent.foreground = foregroundOverride ?: BeGridUI.getForeground(settings.isSelected, settings.hasFocus)
            coloredComponent.toolTipText = tooltip

            // Add text settings
            if (textSettings != null) coloredComponent.font = textSettings.getFont()
        }
    }
}

/*
 * Wraps another renderer's component in a panel that adds a background color, a margin border,
 * size constraints, a tooltip and optional translucency. The nested content model is rendered
 * through an RdRendererCache. The cache also forwards update subscriptions and editability checks,
 * and its counter is reset together with this renderer's. Each reset empties the panel and adds
 * the freshly obtained inner component, so the panel ends up with exactly one child.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.intellij.openapi.ui.GraphicsConfig
import com.intellij.util.ui.JBUI
import com.jetbrains.ide.model.uiautomation.BeStyleControl
import com.jetbrains.rd.platform.colors.toColor
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI.Companion.applyBackground
import com.jetbrains.rd.ui.bindable.views.listControl.utils.RdRendererCache
import com.jetbrains.rd.ui.bindable.views.listControl.withOpacity
import com.jetbrains.rd.ui.bindable.views.utils.BeComponents
import com.jetbrains.rd.ui.bindable.views.utils.marginToBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.ui.bindableUi.views.utils.setSizeConstraints
import java.awt.AlphaComposite
import java.awt.Graphics
import java.awt.Graphics2D
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * This renderer handles StyleControl model. It wraps inner renderer with some styles and behaviours.
 */
class BeStyleRenderer : RdMultiRenderer<JComponent, BeStyleControl>() {
    /**
     * Resolves renderers for the nested content; addUpdate, containsEditor and reset all look up
     * through it.
     */
    private val myCache = RdRendererCache()

    override fun addUpdate(element: BeStyleControl, lifetime: Lifetime, update: () -> Unit) {
        // If no renderer is found for the content, nothing is subscribed and the cell will not
        // refresh on content changes.
        myCache.getByKey(element.content)?.addUpdate(element.content, lifetime, update)
    }

    /**
     * The wrapper itself is never editable; containsEditor defers to the content's renderer
     * instead.
     */
    override fun isEditable() = false

    override fun containsEditor(model: BeStyleControl) = myCache.isEditable(model.content)

    override fun reset(component: JComponent?, value: BeStyleControl, settings: RdCellSettings): JComponent {
        val element = getElement(settings.isEditor, value)

        with(element) {
            // Drops any child left from an earlier reset before the new inner component is added.
            removeAll()

            // Get color settings
            val backgroundColor = value.backgroundColor.value
            val bgColor = backgroundColor?.color?.toColor()

            // Add inner
            val inner = myCache.getComponent(value.content, component, settings)
            if (bgColor != null) {
                // Only a model-supplied color is applied; with no color, the background step is
                // skipped.
                applyBackground(withOpacity(settings, true), bgColor)
            }

            // Add margin
            border = value.margin.value?.let { marginToBorder(it.margin) } ?: JBUI.Borders.empty()

            // Set element sizes
            value.sizes.forEach { setSizeConstraints(it, this) }

            // The tooltip goes on the inner component, not on the wrapping panel.
            inner.toolTipText = value.tooltip.value
            add(inner, "grow, push")
        }

        return element
    }

    /**
     * Also resets the nested cache's counter, keeping it in step with this renderer's own.
     */
    override fun resetCounter() {
        super.resetCounter()
        myCache.resetCounter()
    }

    override fun getNewInstance(isEditor: Boolean, model: BeStyleControl): JComponent {
        // Opacity is read only once, at creation, and captured by the panel, so later changes to
        // the model's opacity do not affect an existing instance.
        val opacityModel = model.opacity.value
        val valOpacity = opacityModel?.opacity

        // Only values strictly between 0 and 1 get the translucent panel. For example, 0.5 paints
        // the children at half alpha, while 0, 1 or null fall through to the plain non-opaque
        // panel.
        if (valOpacity != null && valOpacity > 0 && valOpacity < 1) {
            return object : JPanel(BeComponents.getMigLayout()) {
                override fun paint(g: Graphics) {
                    if (valOpacity == 1f || valOpacity == 0f) {
                        super.paint(g)
                        return
                    }
                    val config = GraphicsConfig(g)
                    val gr = g as Graphics2D
                    // SRC_OVER with this alpha scales everything painted next. Only the children
                    // are painted, so the panel's own background and border are not drawn.
                    gr.composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, valOpacity)
                    super.paintChildren(gr)
                    // Restores the original Graphics settings so the alpha does not carry over to
                    // painting outside this panel.
                    config.restore()
                }
            }
        }
        return BeComponents.getNewGridInstance().apply {
            // Non-opaque so the surrounding cell background shows through.
            isOpaque = false
        }
    }
}

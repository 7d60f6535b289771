package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.jetbrains.ide.model.uiautomation.BeDynamicControlContainer
import com.jetbrains.ide.model.uiautomation.BeGridBagLayoutPanel
import com.jetbrains.rd.ui.bindable.ViewRegistry
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI.Companion.applyBackground
import com.jetbrains.rd.ui.bindable.views.listControl.utils.RdRendererCache
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.BorderLayout
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** Draws the current content of a dynamic container through the content's own renderer. */
class BeDynamicContentRenderer : RdMultiRenderer<JPanel, BeDynamicControlContainer>() {
    private val myCache = RdRendererCache()

    override fun getNewInstance(isEditor: Boolean, model: BeDynamicControlContainer) = JPanel(BorderLayout()).apply { isOpaque = false }

    override fun addUpdate(element: BeDynamicControlContainer, lifetime: Lifetime, update: () -> Unit) {
        // A new content needs a new drawing; the content's own changes come through its renderer.
        element.content.change.advise(lifetime) { update() }
        element.content.valueOrNull?.let { myCache.getByKey(it)?.addUpdate(it, lifetime, update) }
    }

    override fun reset(component: JComponent?, value: BeDynamicControlContainer, settings: RdCellSettings): JComponent {
        val element = getElement(settings.isEditor, value)
        element.removeAll()
        val content = value.content.valueOrNull ?: return element.apply { applyBackground(settings, component?.background) }
        element.add(myCache.getComponent(content, component, settings), BorderLayout.CENTER)
        return element
    }

    override fun isEditable() = false

    override fun containsEditor(model: BeDynamicControlContainer) = myCache.isEditable(model.content.valueOrNull)

    override fun resetCounter() {
        super.resetCounter()
        myCache.resetCounter()
    }
}

/** Draws a grid-bag panel's children through their own renderers, placed by their JSON constraints. */
class BeGridBagLayoutRenderer : RdMultiRenderer<JPanel, BeGridBagLayoutPanel>() {
    private val myCache = RdRendererCache()

    override fun getNewInstance(isEditor: Boolean, model: BeGridBagLayoutPanel) = JPanel(GridBagLayout())

    override fun addUpdate(element: BeGridBagLayoutPanel, lifetime: Lifetime, update: () -> Unit) {
        element.items.change.advise(lifetime) { update() }
        element.items.value.forEach { item -> myCache.getByKey(item.content)?.addUpdate(item.content, lifetime, update) }
    }

    override fun reset(component: JComponent?, value: BeGridBagLayoutPanel, settings: RdCellSettings): JComponent {
        val element = getElement(settings.isEditor, value)
        element.removeAll()
        element.applyBackground(settings, component?.background)
        for (item in value.items.value) {
            val constraints = ViewRegistry.gson.fromJson(item.constraints, GridBagConstraints::class.java)
            element.add(myCache.getComponent(item.content, component, settings), constraints)
        }
        return element
    }

    override fun isEditable() = false

    override fun containsEditor(model: BeGridBagLayoutPanel) = model.items.value.any { myCache.isEditable(it.content) }

    override fun resetCounter() {
        super.resetCounter()
        myCache.resetCounter()
    }
}

/*
 * Shows a BeGridBagLayoutPanel as a JPanel with a GridBagLayout and rebuilds all of its children
 * each time the item list changes. Each item's constraints arrive as JSON text, which
 * ViewRegistry.gson turns into GridBagConstraints. The class also hands out a
 * BeGridBagLayoutRenderer when it acts as a renderer owner.
 */
package com.jetbrains.rd.ui.bindable.views

import com.jetbrains.ide.model.uiautomation.BeControlWithConstraints
import com.jetbrains.ide.model.uiautomation.BeGridBagLayoutPanel
import com.jetbrains.rd.ui.bindable.ViewRegistry
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.ui.bindable.views.listControl.IRendererOwner
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import com.jetbrains.rd.ui.bindable.views.listControl.renderers.BeGridBagLayoutRenderer
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.JComponent
import javax.swing.JPanel

class GridBagPanelViewControl : ViewBinder<BeGridBagLayoutPanel>, IRendererOwner<BeGridBagLayoutPanel> {
    override fun bind(viewModel: BeGridBagLayoutPanel, lifetime: Lifetime): JComponent {
        val panel = JPanel(GridBagLayout())

        // Child views are built with the lifetime of this list value, so they end when the next
        // list replaces it.
        viewModel.items.view(lifetime) { lt, items ->
            rebuildLayout(panel, lt, items)
        }

        return panel
    }

    override fun getRenderer(viewModel: BeGridBagLayoutPanel): ITreeGridRenderer<BeGridBagLayoutPanel> {
        // Each call returns a new renderer, and the view model is not consulted.
        val renderer = BeGridBagLayoutRenderer()
        return renderer
    }

    private fun rebuildLayout(panel: JPanel, lt: Lifetime, items: List<BeControlWithConstraints>) {
        // The old children are dropped first, so only the current items remain on the panel.
        panel.removeAll()

        items.forEach {
            panel.add(it.content.getView(lt), ViewRegistry.gson.fromJson(it.constraints, GridBagConstraints::class.java))
        }

        // The panel has to be revalidated and repainted after its children change, or the new
        // layout does not show.
        panel.revalidate()
        panel.repaint()
    }
}

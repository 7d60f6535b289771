/*
 * Builds a status-bar text panel with an icon from a BeTextPanel model, keeps its text and icon in
 * step with the model, then applies the shared default bindings.
 */
package com.jetbrains.rd.ui.bindable.views.status

import com.intellij.openapi.wm.impl.status.TextPanel
import com.jetbrains.ide.model.uiautomation.BeTextPanel
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.views.utils.bindDefaultProperties
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

class TextPanelViewControl : ViewBinder<BeTextPanel> {
    override fun bind(viewModel: BeTextPanel, lifetime: Lifetime): JComponent {
        val c = object : TextPanel.WithIconAndArrows() {}
        // Both subscriptions are scoped to lifetime, so the panel stops following the model once
        // it ends.
        viewModel.text.advise(lifetime) { v -> c.applyText(v) }
        viewModel.icon.advise(lifetime) { i -> c.applyIcon(i) }
        viewModel.bindDefaultProperties(lifetime, c)
        return c
    }

    private fun TextPanel.WithIconAndArrows.applyText(text: String?) {
        setText(text)
    }

    private fun TextPanel.WithIconAndArrows.applyIcon(icon: IconModel?) {
        // A null icon model passes null to the panel instead of skipping the update.
        setIcon(icon?.fromModel())
    }

}

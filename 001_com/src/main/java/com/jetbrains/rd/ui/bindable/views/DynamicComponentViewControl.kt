/*
 * Presents a BeDynamicControlContainer, whose content property holds another control model, in
 * three ways: a BeControlHost bound to that property, a BeDynamicContentRenderer for grids, and an
 * action delegated to the current content. The action is resolved once, at call time, from the
 * content's current value. It falls back to an empty action that carries a localized failure
 * message.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.jetbrains.ide.model.uiautomation.BeDynamicControlContainer
import com.jetbrains.rd.ui.RdUiBundle
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.getAction
import com.jetbrains.rd.ui.bindable.views.listControl.IActionOwner
import com.jetbrains.rd.ui.bindable.views.listControl.IRendererOwner
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import com.jetbrains.rd.ui.bindable.views.listControl.renderers.BeDynamicContentRenderer
import com.jetbrains.rd.ui.bindable.views.utils.BeControlHost
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent

class DynamicComponentViewControl : ViewBinder<BeDynamicControlContainer>,
                                    IRendererOwner<BeDynamicControlContainer>, IActionOwner<BeDynamicControlContainer> {
  override fun bind(viewModel: BeDynamicControlContainer, lifetime: Lifetime): JComponent {
    return BeControlHost().apply {
      bind(lifetime, viewModel.content)
    }
  }

  override fun getRenderer(viewModel: BeDynamicControlContainer): ITreeGridRenderer<BeDynamicControlContainer> {
    return BeDynamicContentRenderer()
  }

  override fun getAction(lifetime: Lifetime, viewModel: BeDynamicControlContainer): AnAction {
    // valueOrNull gives null while the content has not been set, which leads to the empty action
    // below.
    val beControl = viewModel.content.valueOrNull

    val errorMessage = RdUiBundle.message("becontrols.dynamic.content.action.failed")
    if (beControl == null) {
      return EmptyAction.createEmptyAction(errorMessage, null, true)
    }

    // When the content exists but yields no action, the same placeholder is returned, so this
    // method never returns null.
    return beControl.getAction(lifetime) ?: EmptyAction.createEmptyAction(errorMessage, null, true)
  }
}

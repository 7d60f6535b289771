/*
 * Binds a BeEditorComboBox model to an EditorComboBox whose lifetime is tied to the binding, and
 * also exposes that view wrapped as an action.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.openapi.actionSystem.AnAction
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.rd.ui.ComponentActionWrapper
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.views.customControls.EditorComboBox
import com.jetbrains.rd.ui.bindable.views.listControl.IActionOwner
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent

class EditorComboBoxViewControl : ViewBinder<BeEditorComboBox>, IActionOwner<BeEditorComboBox> {
  override fun getAction(lifetime: Lifetime, viewModel: BeEditorComboBox): AnAction {
    // The lambda goes through bind, so the component is built only when the wrapper invokes it,
    // with the same model and lifetime.
    return ComponentActionWrapper { bind(viewModel, lifetime) }
  }

  override fun bind(viewModel: BeEditorComboBox, lifetime: Lifetime): JComponent {
    val comboBox = EditorComboBox(lifetime).apply {
      init(viewModel)
    }
    return comboBox
  }
}

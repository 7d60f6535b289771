/*
 * Binds a BeEditorTextField model to a SynchronizedEditorTextField; the border choice is fixed at
 * construction, and the editor is resolved from the model's editor property.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.ide.model.uiautomation.BeEditorTextField
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.views.customControls.SynchronizedEditorTextField
import com.jetbrains.rd.ui.bindable.views.utils.bindDefaultProperties
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent

class EditorTextFieldControl : ViewBinder<BeEditorTextField> {
  override fun bind(viewModel: BeEditorTextField, lifetime: Lifetime): JComponent {
    val editorTextField = SynchronizedEditorTextField(viewModel.shouldHaveBorder).apply {
      viewModel.bindDefaultProperties(lifetime, this)

      // Runs for each editor value during the lifetime and replaces the field's editor. If
      // resolution fails, the field keeps its previous editor and a warning is logged.
      viewModel.editor.advise(lifetime) {
        val editor = EditorImplControl().getEditor(it, lifetime)
        if (editor != null) {
          this.editor = editor
        } else {
          logger<EditorTextFieldControl>().warn(Throwable("Editor not found"))
        }
      }
    }
    return editorTextField
  }
}

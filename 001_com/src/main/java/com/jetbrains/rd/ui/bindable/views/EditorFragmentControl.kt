/*
 * Renders a line range of an editor model as a static editor-fragment component, resolving the
 * backing editor through EditorImplControl.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.codeInsight.hint.EditorFragmentComponent
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.ide.model.uiautomation.BeEditorFragment
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent
import javax.swing.JLabel

class EditorFragmentControl : ViewBinder<BeEditorFragment> {
  override fun bind(viewModel: BeEditorFragment, lifetime: Lifetime): JComponent {
    // getEditor accepts BeEditorImpl or BeEditor models; any other control type yields null and
    // the warning label below.
    return EditorImplControl().getEditor(viewModel.editor, lifetime)?.let { editor ->
      EditorFragmentComponent.createEditorFragmentComponent(
        editor,
        viewModel.startLine,
        viewModel.endLine,
        viewModel.showFolding,
        viewModel.showGutter
      )
    } ?: let { _ ->
      logger<EditorImplControl>().warn(Throwable("Editor not found"))
      // The placeholder label lets bind still return a component when no editor resolves.
      JLabel("Editor not found")
    }
  }
}

/*
 * Turns a BeDslLabel model into a Swing DslLabel in two ways: as a standalone bound view and as a
 * cell renderer in tree or grid lists. The bound view copies the text once and forwards hyperlink
 * clicks to the model's linkClicked signal for the given lifetime. The renderer gets its label
 * from RdMultiRenderer's getElement, refreshes the text and background on each reset and reports
 * no editor.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.ui.dsl.builder.components.DslLabel
import com.intellij.ui.dsl.builder.components.DslLabelType
import com.jetbrains.ide.model.uiautomation.BeDslLabel
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.views.listControl.IRendererOwner
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.ui.bindable.views.listControl.renderers.RdMultiRenderer
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI
import com.jetbrains.rd.ui.bindable.views.utils.forwardHyperlinkClickedEvents
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent

class DslLabelViewControl : ViewBinder<BeDslLabel>, IRendererOwner<BeDslLabel> {
  override fun bind(viewModel: BeDslLabel, lifetime: Lifetime): JComponent {
    return DslLabel(DslLabelType.LABEL).apply {
      // The text is read once here, and this code does not observe later changes to
      // viewModel.text.
      text = viewModel.text.value
      forwardHyperlinkClickedEvents(this, lifetime, viewModel.linkClicked)
    }
  }

  override fun getRenderer(viewModel: BeDslLabel): ITreeGridRenderer<BeDslLabel> {
    return object : RdMultiRenderer<DslLabel, BeDslLabel>() {
      override fun reset(component: JComponent?, value: BeDslLabel, settings: RdCellSettings): JComponent {
        // Text is re-read from each value on every reset, so a label handed back by getElement
        // shows the current row. The background follows the passed-in component when there is one.
        return getElement(settings.isEditor, value).apply {
          text = value.text.value
          with(BeGridUI) { this@apply.applyBackground(settings, component?.background) }
        }
      }

      override fun getNewInstance(isEditor: Boolean, model: BeDslLabel): DslLabel {
        return DslLabel(DslLabelType.LABEL)
      }

      /**
       * Together with containsEditor, this marks these cells as read-only with no editor
       * component.
       */
      override fun isEditable(): Boolean {
        return false
      }

      override fun containsEditor(model: BeDslLabel): Boolean {
        return false
      }
    }
  }
}

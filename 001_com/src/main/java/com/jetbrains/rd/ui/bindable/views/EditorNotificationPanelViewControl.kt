/*
 * Shows a BeEditorNotificationPanel by returning the view of its content, tagged with a hierarchy
 * id client property.
 */
package com.jetbrains.rd.ui.bindable.views

import com.jetbrains.ide.model.uiautomation.BeEditorNotificationPanel
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent

class EditorNotificationPanelViewControl : ViewBinder<BeEditorNotificationPanel> {
  override fun bind(viewModel: BeEditorNotificationPanel, lifetime: Lifetime): JComponent {
    return viewModel.content.getView(lifetime).apply {
      // The hierarchy id is computed with the panel model as both arguments and is set directly on
      // the content's own component.
      putClientProperty("BE_CONTROL_HIERARCHY_ID", BeUtil.getHierarchyId(viewModel, viewModel))
    }
  }
}

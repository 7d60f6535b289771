/*
 * Resolves editor models to live EditorEx instances and binds them as Swing views. getEditor looks
 * up the editor by id, applies one-time settings and scroll bar styling, and follows the
 * context-menu group for the lifetime; it may also attach a leading component to the vertical
 * scroll bar. bind builds on getEditor and wires default properties, two-way focus and optional
 * key forwarding onto that editor's components. Other controls call getEditor directly to get the
 * editor without the rest of the binding. When no editor is found, bind logs a warning and returns
 * a label.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.ui.putUserData
import com.intellij.ui.components.JBScrollBar
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeEditor
import com.jetbrains.ide.model.uiautomation.BeEditorImpl
import com.jetbrains.ide.model.uiautomation.BeEditorScrollPaneCustomization
import com.jetbrains.ide.model.uiautomation.BeIdeaEditorSettings
import com.jetbrains.ide.model.uiautomation.BeKeyEventType
import com.jetbrains.rd.ui.bedsl.extensions.bindFocusBothWays
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.ui.bindable.views.utils.bindDefaultProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdclient.editors.toEditorOrNull

import java.awt.event.KeyEvent
import java.awt.event.KeyListener

import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JScrollPane

import kotlin.Unit

class EditorImplControl : ViewBinder<BeEditorImpl> {

  /**
   * Dispatches on the model type: BeEditor models are resolved by EditorViewControl, and any other
   * control type gives null.
   */
  fun getEditor(viewModel: BeControl, lifetime: Lifetime): EditorEx? {
    return when (viewModel) {
      is BeEditorImpl -> getEditor(viewModel, lifetime)
      is BeEditor -> EditorViewControl().getEditor(viewModel, lifetime)
      else -> null
    }
  }

  fun getEditor(viewModel: BeEditorImpl, lifetime: Lifetime): EditorEx? {
    // Returns null both when the id maps to no editor and when the editor found is not an
    // EditorEx.
    val editor = toEditorOrNull(viewModel.editorId) as? EditorEx ?: return null

    // The settings are read once from the current value. Only BeIdeaEditorSettings are applied;
    // other settings types leave the editor as it is.
    viewModel.settings.value.let { settings ->
      if (settings is BeIdeaEditorSettings) {
        editor.gutterComponentEx.setPaintBackground(settings.isPaintGutterBackground)
        editor.isOneLineMode = settings.isOneLineMode
        editor.setHorizontalScrollbarVisible(settings.isHorizontalScrollBarVisible)
        editor.setVerticalScrollbarVisible(settings.isVerticalScrollBarVisible)
      }
    }

    // Both scroll bars take the editor's background color as it is at bind time.
    editor.scrollPane.verticalScrollBar.background = editor.backgroundColor
    editor.scrollPane.horizontalScrollBar.background = editor.backgroundColor

    // The handler runs for each non-null group id during the lifetime, so a later value replaces
    // the editor's context menu group.
    viewModel.contextMenuGroupId.viewNotNull(lifetime) { _, contextMenuGroupId ->
      editor.contextMenuGroupId = contextMenuGroupId
    }

    addVerticalLeadingComponent(lifetime, editor.scrollPane, viewModel.scrollPaneCustomization.value)

    return editor
  }

  private fun addVerticalLeadingComponent(
    lifetime: Lifetime,
    scrollPane: JScrollPane,
    viewModel: BeEditorScrollPaneCustomization?
  ) {
    // Without a scroll pane customization there is nothing to attach.
    if (viewModel == null) {
      return
    }

    val verticalScrollBar = scrollPane.verticalScrollBar
    // The leading component is added only to a JBScrollBar, under that string constraint. Other
    // scroll bar types and a null component are skipped, and the view is created under the same
    // lifetime.
    if (verticalScrollBar is JBScrollBar) {
      viewModel.verticalLeadingComponent.value?.let {
        verticalScrollBar.add("JB_SCROLL_BAR_LEADING_COMPONENT", it.getView(lifetime))
      }
    }
  }

  override fun bind(viewModel: BeEditorImpl, lifetime: Lifetime): JComponent {
    return getEditor(viewModel, lifetime)?.let { editor ->
      viewModel.bindDefaultProperties(lifetime, editor.component)
      viewModel.bindFocusBothWays(lifetime, editor.contentComponent)

      // This flag is read once at bind. When it is set, the content component also receives the
      // PASS_KEY_STROKES_TO_HOST user data key.
      if (viewModel.transferAllKeyEvents.value) {
        editor.contentComponent.putUserData(PASS_KEY_STROKES_TO_HOST, Unit)
        // Forward every key event of the editor to the model
        editor.contentComponent.addKeyListener(object : KeyListener {
          override fun keyTyped(e: KeyEvent) {
            viewModel.keyEvent.fire(e.toModel(BeKeyEventType.Typed))
          }

          override fun keyPressed(e: KeyEvent) {
            viewModel.keyEvent.fire(e.toModel(BeKeyEventType.Pressed))
          }

          override fun keyReleased(e: KeyEvent) {
            viewModel.keyEvent.fire(e.toModel(BeKeyEventType.Released))
          }
        })
      }

      // Returns the editor's outer component, while focus was bound to the inner content
      // component.
      editor.component
    } ?: let {
      logger<EditorImplControl>().warn(Throwable("Editor not found"))
      JLabel("Editor not found")
    }
  }
}

/*
 * Mirrors a permanent header control supplied by the text control model onto the local editor.
 * process subscribes to that control for the given lifetime, and each new value is turned into a
 * view and installed as both the permanent and the current header.
 */
package com.jetbrains.rdclient.editors.extensionProcessors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.EditorEx
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.editor.headerComponentExtensionSafe
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime

class HeaderExtensionProcessor : TextControlExtensionProcessor {
  override fun process(editor: Editor,
                       textControlToSubscribe: TextControlModel,
                       appSession: ClientAppSession,
                       lifetime: Lifetime,
                       actualTextControlId: TextControlId) {
    // Nothing is subscribed when the model has no header extension or no such property, and the
    // subscription ends with the lifetime.
    textControlToSubscribe.headerComponentExtensionSafe?.permanentHeaderComponent?.advise(lifetime) { control ->
      applyPermanentHeaderComponent(editor, lifetime, control)
    }
  }

  private fun applyPermanentHeaderComponent(editor: Editor, lifetime: Lifetime, control: BeControl?) {
    (editor as EditorEx).permanentHeaderComponent = if (control != null) getView(control, lifetime) else null
    editor.headerComponent = editor.permanentHeaderComponent
  }
}

package com.jetbrains.rdclient.editors.extensionProcessors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** Joins an extension of a text control's model to the editor created for it, for as long as the lifetime lasts. */
interface TextControlExtensionProcessor {
  fun process(editor: Editor, textControlToSubscribe: TextControlModel, appSession: ClientAppSession, lifetime: Lifetime,
              actualTextControlId: TextControlId)

  companion object {
    val EP_NAME: ExtensionPointName<TextControlExtensionProcessor> = ExtensionPointName.create("com.intellij.rdclient.textControlExtensionProcessor")
  }
}

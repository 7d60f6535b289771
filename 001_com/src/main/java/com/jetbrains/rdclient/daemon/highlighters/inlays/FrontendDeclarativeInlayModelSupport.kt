/*
 * Supplies a declarative inlay handler only for editor-backed markup models. The editor overload
 * builds FrontendDeclarativeInlayModelHandler from the editor and the events model extension of
 * the markup model, while the document overload supplies none.
 */
package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.daemon.IFrontendProtocolMarkupExtension.Companion.getExtension
import com.jetbrains.rdclient.daemon.IProtocolHighlighterModelHandler
import com.jetbrains.rdclient.daemon.IProtocolHighlighterModelSupport

class FrontendDeclarativeInlayModelSupport : IProtocolHighlighterModelSupport {
  override fun createHandler(
    lifetime: Lifetime,
    project: Project?,
    session: ClientAppSession,
    markupModel: RdMarkupModel,
    document: Document
  ): IProtocolHighlighterModelHandler? {
    // A markup model bound only to a document gets no handler, so its declarative inlays are not
    // handled here.
    return null
  }

  override fun createHandler(
    lifetime: Lifetime,
    project: Project?,
    session: ClientAppSession,
    markupModel: RdMarkupModel,
    editor: Editor
  ): IProtocolHighlighterModelHandler? {
    // The events model is looked up on the markup model by
    // DECLARATIVE_INLAY_EVENTS_MODEL_EXTENSION_KEY.
    return FrontendDeclarativeInlayModelHandler(
      editor,
      markupModel.getExtension(DECLARATIVE_INLAY_EVENTS_MODEL_EXTENSION_KEY),
    )
  }
}

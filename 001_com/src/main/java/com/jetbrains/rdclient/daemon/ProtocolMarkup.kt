package com.jetbrains.rdclient.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ConstrainedInlayHighlighterModel
import com.jetbrains.rd.ide.model.HighlighterModel
import com.jetbrains.rd.ide.model.HintInlayHighlighterModel
import com.jetbrains.rd.ide.model.MarkupModelExtension
import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** A feature's part of the backend's markup model, found there by its key. */
interface IFrontendProtocolMarkupExtension {
  companion object {
    /** The markup model's extension under the key; throws when the model has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : MarkupModelExtension> RdMarkupModel.getExtension(key: String): T =
      extensions.firstOrNull { it.key == key } as T? ?: error("Markup model has no extension '$key'")
  }
}

/** Handles highlighter models of some kinds for one document or editor. */
interface IProtocolHighlighterModelHandler {
  /** The model moved to the range, or null when this handler does not handle the model's kind. */
  fun move(start: Int, end: Int, model: HighlighterModel): HighlighterModel? = null
}

/** Makes the handler of its kinds of highlighter models, per document and per editor; null when it has none there. */
interface IProtocolHighlighterModelSupport {
  fun createHandler(lifetime: Lifetime, project: Project?, session: ClientAppSession, markupModel: RdMarkupModel,
                    document: Document): IProtocolHighlighterModelHandler?

  fun createHandler(lifetime: Lifetime, project: Project?, session: ClientAppSession, markupModel: RdMarkupModel,
                    editor: Editor): IProtocolHighlighterModelHandler?

  companion object {
    val EP_NAME: ExtensionPointName<IProtocolHighlighterModelSupport> =
      ExtensionPointName.create("com.intellij.rdclient.protocolHighlighterModelSupport")
  }
}

/**
 * The handlers of one markup model together: a model goes to the first handler that handles its
 * kind; the kinds declared with the highlighter model are moved here.
 */
class CompoundHighlighterModelsHandler(private val handlers: List<IProtocolHighlighterModelHandler>) : IProtocolHighlighterModelHandler {
  override fun move(start: Int, end: Int, model: HighlighterModel): HighlighterModel? =
    handlers.firstNotNullOfOrNull { it.move(start, end, model) } ?: with(model) {
      when (javaClass) {
        HighlighterModel::class.java -> HighlighterModel(id, start, end, documentVersion, properties, isGreedyToLeft, isGreedyToRight, textToHighlight)
        HintInlayHighlighterModel::class.java -> HintInlayHighlighterModel(id, start, end, documentVersion, properties, isGreedyToLeft,
                                                                           isGreedyToRight, textToHighlight, (this as HintInlayHighlighterModel).relatesToPrecedingText)
        ConstrainedInlayHighlighterModel::class.java -> ConstrainedInlayHighlighterModel(id, start, end, documentVersion, properties, isGreedyToLeft,
                                                                                         isGreedyToRight, textToHighlight, (this as ConstrainedInlayHighlighterModel).constraints)
        else -> null
      }
    }
}

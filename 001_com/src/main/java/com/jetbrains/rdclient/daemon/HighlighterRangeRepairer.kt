package com.jetbrains.rdclient.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import com.jetbrains.rd.ide.model.ConstrainedInlayHighlighterModel
import com.jetbrains.rd.ide.model.HighlighterModel
import com.jetbrains.rd.ide.model.HintInlayHighlighterModel
import com.jetbrains.rd.ide.model.HorizontalConstraintsModel
import com.jetbrains.rd.platform.util.IDocumentRangeShifter
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.daemon.util.prettyPrint
import com.jetbrains.rdclient.document.getDocumentSynchronizer

/**
 * Moves highlighter ranges received from the backend to account for document modifications
 * made on the frontend after the document version the highlighter was computed for.
 */
class HighlighterRangeRepairer(
  val lifetime: Lifetime,
  session: ClientAppSession,
  private val document: Document,
  private val compoundHandler: CompoundHighlighterModelsHandler,
) {
  companion object {
    private val LOG = Logger.getInstance(HighlighterRangeRepairer::class.java)

    /**
     * The non-null assertion throws when the document has no synchronizer for this session.
     */
    private fun createDocumentSynchronizer(repairer: HighlighterRangeRepairer, session: ClientAppSession): DocumentSynchronizer {
      return repairer.document.getDocumentSynchronizer(session)!!
    }
  }

  /**
   * The lazy value is forced at once by the shifter below, so construction throws if no
   * synchronizer exists.
   */
  private val documentSynchronizer by lazy { createDocumentSynchronizer(this, session) }

  private val shifter: IDocumentRangeShifter = documentSynchronizer.createRangeShifter()

  /**
   * Fixes the highlighter range considering the document modifications at frontend side
   * @return the moved model, the unmodified model when no shift is required, or null when the range is invalid
   */
  fun repair(model: HighlighterModel): HighlighterModel? {
    // Negative ids skip shifting and validation and are returned unchanged.
    if (model.id < 0) return model
    val range = computeCorrectedRange(model)
    if (range == null || !isRangeValid(range, model)) return null

    // The model is only moved when the offsets changed, which avoids needless moves.
    return if (range.startOffset == model.start && range.endOffset == model.end) model
    else compoundHandler.move(range.startOffset, range.endOffset, model)
  }

  private fun computeCorrectedRange(h: HighlighterModel): TextRange? {
    @Suppress("DEPRECATION")
    val documentVersion = h.documentVersion

    // An empty range is shifted as a single point; the leaning side decides which way it goes on
    // an insert at that offset.
    if (h.start == h.end) {
      // Hint inlays, then horizontal constraints, supply the side; it defaults to false.
      val leansRight = (h as? HintInlayHighlighterModel)?.relatesToPrecedingText
        ?: (h as? ConstrainedInlayHighlighterModel)?.extractRelatesToPrecedingText()
        ?: false
      val shiftOnePoint = shifter.shiftOnePoint(documentVersion, h.start, leansRight)
      // A shifted point of -1 means the position was lost, so the highlighter is dropped.
      return if (shiftOnePoint == -1) null else TextRange(shiftOnePoint, shiftOnePoint)
    }

    val range = TextRange(h.start, h.end)
    // Verifiable highlighters are passed through so the shifter can handle them; greedy flags
    // decide whether edits at the edges extend the range.
    return shifter.shiftRange(documentVersion, range,
      h.properties.isVerifiable, h.isGreedyToLeft, h.isGreedyToRight)
  }

  /**
   * Checks that the corrected range lies within the document and, for verifiable highlighters,
   * still covers the expected text.
   */
  private fun isRangeValid(correctedRange: TextRange?, h: HighlighterModel): Boolean {
    if (correctedRange == null) {
      LOG.debug("Received invalid highlighter. Unrolling ${h.prettyPrint()}")
      return false
    }

    // A range outside 0 to textLength is logged as an error and rejected.
    if (correctedRange.startOffset < 0 || correctedRange.endOffset > document.textLength) {
      LOG.error(
        "Corrected range:" + correctedRange + " for highlighter:" + h.prettyPrint() + ",text:\"" + h.textToHighlight
        + "\"} is shifted out of the document (0," + document.textLength + ")")
      return false
    }

    return !h.properties.isVerifiable
           || isTextMatching(correctedRange, h)
  }

  /**
   * Text is matching if the document text in the range equals the highlighter's text; blank text always matches.
   */
  private fun isTextMatching(correctedRange: TextRange, model: HighlighterModel): Boolean {
    val textToHighlight = model.textToHighlight
    // Blank text cannot be checked, so it is accepted.
    if (textToHighlight.isNullOrBlank()) return true

    if (correctedRange.endOffset > document.textLength) return false

    // For example, range (4,7) on "val x = 1" yields "x =".
    val actualText = document.immutableCharSequence.subSequence(correctedRange.startOffset, correctedRange.endOffset)

    val contentEquals = textToHighlight.contentEquals(actualText)

    // A mismatch means the backend and frontend text differ for the same versions.
    if (!contentEquals) {
      val version = documentSynchronizer.version
      val documentVersion = model.documentVersion
      LOG.error("Highlighter " + model.prettyPrint() + " is applied to the wrong text.\n"
                + " Versions: document=" + version + " highlighter=" + documentVersion + "\n"
                + "Text: \n"
                + "backend=\"" + textToHighlight + "\"\n"
                + "frontend=\"" + actualText + "\"")
    }

    return contentEquals
  }

  /**
   * Frees shift history, after which ranges computed for older versions may no longer shift.
   */
  fun shrinkHistory() {
    shifter.shrinkHistory()
  }
}

@Suppress("DEPRECATION")
private fun ConstrainedInlayHighlighterModel.extractRelatesToPrecedingText() = (constraints as? HorizontalConstraintsModel)?.relatesToPrecedingText

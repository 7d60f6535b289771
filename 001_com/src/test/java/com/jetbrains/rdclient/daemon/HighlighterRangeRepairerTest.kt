package com.jetbrains.rdclient.daemon

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import com.jetbrains.rd.ide.model.AbstractDocumentVersion
import com.jetbrains.rd.ide.model.HighlighterModel
import com.jetbrains.rd.ide.model.HighlighterProperties
import com.jetbrains.rd.ide.model.HintInlayHighlighterModel
import com.jetbrains.rd.ide.model.RdAbstractDocumentId
import com.jetbrains.rd.ide.model.RdDocumentModel
import com.jetbrains.rd.ide.model.RdDocumentVersion
import com.jetbrains.rd.platform.util.IDocumentRangeShifter
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.document.bindDocumentSynchronizer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class HighlighterRangeRepairerTest : RdClientTestBase() {
  private val old = RdDocumentVersion(1, 1)
  private val current = RdDocumentVersion(2, 2)
  private val document = EditorFactory.getInstance().createDocument("val x = 1\nval abc = 2\n// more text here")

  /** The frontend inserted "abc" at offset 14 after the old version; offset 20 of the old text was deleted. */
  private val shifter = object : IDocumentRangeShifter {
    val leans = ArrayList<Boolean>()
    fun shift(version: AbstractDocumentVersion, offset: Int, right: Boolean) =
      if (version == current || offset < 14 || offset == 14 && !right) offset else if (offset == 20) -1 else offset + 3

    override fun shiftOnePoint(version: AbstractDocumentVersion, offset: Int, leansRight: Boolean) = shift(version, offset, leansRight).also { leans += leansRight }
    override fun shiftRange(version: AbstractDocumentVersion, range: TextRange, isVerifiable: Boolean, greedyToLeft: Boolean, greedyToRight: Boolean) =
      TextRange(shift(version, range.startOffset, !greedyToLeft), shift(version, range.endOffset, greedyToRight)).takeIf { it.startOffset >= 0 && it.endOffset >= 0 }
    override fun shrinkHistory() {}
  }

  private fun synchronizer(document: Document) = object : DocumentSynchronizer {
    override val documentLifetime get() = lifetime
    override val document get() = document
    override val modelDocument get() = RdDocumentModel(emptyList())
    override val documentId get() = RdAbstractDocumentId("test")
    override val version get() = current
    override fun resetVersion(v: AbstractDocumentVersion) {}
    override fun createRangeShifter() = shifter
    override val isReceivingChange get() = false
  }

  private fun model(start: Int, end: Int, version: AbstractDocumentVersion = old, id: Long = 1, text: String? = null) =
    HighlighterModel(id, start, end, version, HighlighterProperties(text != null), false, false, text)

  private fun repairer(): HighlighterRangeRepairer {
    document.bindDocumentSynchronizer(lifetime, session, synchronizer(document))
    return HighlighterRangeRepairer(lifetime, session, document, CompoundHighlighterModelsHandler(emptyList()))
  }

  @Test
  fun `a backend range is shifted over the frontend's edits, and lost or out-of-document ranges are dropped`() {
    val repairer = repairer()
    val unmoved = model(0, 3)
    assertSame(unmoved, repairer.repair(unmoved))
    repairer.repair(model(16, 19))!!.let { assertEquals(19 to 22, it.start to it.end) }
    assertNull(repairer.repair(model(18, 20)))
    assertNull(repairer.repair(model(20, 40, current)))
    val unshifted = model(100, 200, id = -1)
    assertSame(unshifted, repairer.repair(unshifted))
  }

  @Test
  fun `an empty range leans by its inlay, a verifiable range must still cover its text`() {
    val repairer = repairer()
    val hint = HintInlayHighlighterModel(2, 14, 14, old, HighlighterProperties(false), false, false, null, true)
    assertEquals(17, repairer.repair(hint)!!.start)
    assertEquals(listOf(true), shifter.leans)
    assertNull(repairer.repair(model(20, 20)))

    assertEquals(4, repairer.repair(model(4, 5, current, text = "x"))!!.start)
    assertNull(repairer.repair(model(4, 5, current, text = "y")))
    assertEquals(4, repairer.repair(model(4, 5, current, text = " "))!!.start)
  }

  @Test
  fun `a document without a synchronizer in the session cannot be repaired`() {
    assertThrows<NullPointerException> { HighlighterRangeRepairer(lifetime, session, document, CompoundHighlighterModelsHandler(emptyList())) }
  }
}

package com.jetbrains.rd.ide.document

import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.model.AbstractDocumentVersion
import com.jetbrains.rd.platform.util.IDocumentRangeShifter

/** For documents that are never edited through the model: offsets stay where they are. */
class FakeDocumentRangeShifter : IDocumentRangeShifter {
  override fun shiftOnePoint(version: AbstractDocumentVersion, offset: Int, leansRight: Boolean): Int = offset

  override fun shiftRange(version: AbstractDocumentVersion, range: TextRange, isVerifiable: Boolean,
                          greedyToLeft: Boolean, greedyToRight: Boolean): TextRange = range

  override fun shrinkHistory() {}
}

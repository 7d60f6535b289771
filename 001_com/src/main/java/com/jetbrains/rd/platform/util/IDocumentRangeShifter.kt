package com.jetbrains.rd.platform.util

import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.model.AbstractDocumentVersion

/**
 * Moves offsets computed for an older document version over the edits made since then.
 */
interface IDocumentRangeShifter {
  /** The point's offset now, or -1 when the point was lost. */
  fun shiftOnePoint(version: AbstractDocumentVersion, offset: Int, leansRight: Boolean): Int

  /** The range now, or null when it was lost. */
  fun shiftRange(version: AbstractDocumentVersion, range: TextRange, isVerifiable: Boolean,
                 greedyToLeft: Boolean, greedyToRight: Boolean): TextRange?

  /** Forgets the edits kept for shifting. */
  fun shrinkHistory()
}

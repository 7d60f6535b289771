package com.jetbrains.rider.languages.fileTypes.csharp.indenter

object FormatterUtils {
  /** The region's first line: the opening node's own line if inclusive, else the next one. */
  fun firstApplyingLineOfRegion(startsInclusive: Boolean, text: TextContent, openNode: TreeWalker<*>): Long =
    text.lineOf(openNode.startOffset) + if (startsInclusive) 0 else 1

  /**
   * The region's last line: with no closing node, the end of the text; else the closing node's line,
   * less one when the region ends before a node that starts its line.
   */
  fun lastApplyingLineOfRegion(endsInclusive: Boolean, text: TextContent, openNode: TreeWalker<*>, exitNode: TreeWalker<*>?): Long {
    if (exitNode == null) return Long.MAX_VALUE
    val line = text.lineOf(exitNode.startOffset)
    return if (endsInclusive || !exitNode.isFirstNonWsNodeOnLine()) line else line - 1
  }
}

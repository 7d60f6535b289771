// Stand-in for the platform's extended markup model.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.editor.markup.HighlighterTargetArea
import com.intellij.openapi.editor.markup.MarkupModel
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.util.Processor

interface MarkupModelEx : MarkupModel {
    fun addRangeHighlighter(startOffset: Int, endOffset: Int, layer: Int, textAttributes: TextAttributes?, targetArea: HighlighterTargetArea): RangeHighlighterEx
    fun removeAllHighlighters()

    /** Gives each highlighter touching the range to the processor until it returns false; false then. */
    fun processRangeHighlightersOverlappingWith(start: Int, end: Int, processor: Processor<in RangeHighlighterEx>): Boolean
}

interface RangeHighlighterEx : RangeHighlighter {
    /** What the error stripe shows for the highlighter; often the highlight info itself. */
    var errorStripeTooltip: Any?
}

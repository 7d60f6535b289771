// Stand-in for the platform's markup: highlighters over ranges of a document.
package com.intellij.openapi.editor.markup

import com.intellij.openapi.editor.Document

/** How a range looks; the stand-in draws nothing, so it carries no values. */
open class TextAttributes

enum class HighlighterTargetArea { EXACT_RANGE }

object HighlighterLayer {
    const val ADDITIONAL_SYNTAX = 3100
}

interface RangeHighlighter {
    val startOffset: Int
    val endOffset: Int
    val layer: Int
    val textAttributes: TextAttributes?
}

interface MarkupModel {
    val document: Document
    val allHighlighters: Array<RangeHighlighter>
}

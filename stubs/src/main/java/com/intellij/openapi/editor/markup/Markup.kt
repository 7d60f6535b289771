// Stand-in for the platform's markup: highlighters over ranges of a document.
package com.intellij.openapi.editor.markup

import com.intellij.openapi.editor.Document
import com.intellij.openapi.util.UserDataHolder

/** How a range looks; the stand-in draws nothing, so it carries only the colours and effect asked for. */
open class TextAttributes(var foregroundColor: java.awt.Color? = null, var effectColor: java.awt.Color? = null, var effectType: EffectType? = null)

enum class HighlighterTargetArea { EXACT_RANGE }

object HighlighterLayer {
    const val ADDITIONAL_SYNTAX = 3100
}

interface RangeHighlighter : UserDataHolder {
    val startOffset: Int
    val endOffset: Int
    val layer: Int
    val textAttributes: TextAttributes?
    val document: Document
    /** False once the highlighter is removed from its markup model. */
    val isValid: Boolean
}

interface MarkupModel {
    val document: Document
    val allHighlighters: Array<RangeHighlighter>
}

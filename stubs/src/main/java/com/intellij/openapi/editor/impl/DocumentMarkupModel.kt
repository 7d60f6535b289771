// Stand-in for the platform's markup model of a document: it keeps its highlighters in a list.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.ex.MarkupModelEx
import com.intellij.openapi.editor.ex.RangeHighlighterEx
import com.intellij.openapi.editor.markup.HighlighterTargetArea
import com.intellij.openapi.editor.markup.MarkupModel
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.util.Processor
import java.util.concurrent.CopyOnWriteArrayList

object DocumentMarkupModel {
    private val MARKUP_MODEL = Key.create<MarkupModelEx>("DocumentMarkupModel")

    /** The document's markup model; one is created when asked for and [create] is true. */
    @JvmStatic
    fun forDocument(document: Document, project: Project?, create: Boolean): MarkupModel? =
        document.getUserData(MARKUP_MODEL) ?: if (create) Model(document).also { document.putUserData(MARKUP_MODEL, it) } else null

    private class Highlighter(
        override val startOffset: Int, override val endOffset: Int, override val layer: Int, override val textAttributes: TextAttributes?,
        override val document: Document
    ) : UserDataHolderBase(), RangeHighlighterEx {
        override var isValid = true
        override var errorStripeTooltip: Any? = null
    }

    private class Model(override val document: Document) : MarkupModelEx {
        private val highlighters = CopyOnWriteArrayList<Highlighter>()
        override val allHighlighters: Array<RangeHighlighter> get() = highlighters.toTypedArray()

        override fun addRangeHighlighter(startOffset: Int, endOffset: Int, layer: Int, textAttributes: TextAttributes?, targetArea: HighlighterTargetArea) =
            Highlighter(startOffset, endOffset, layer, textAttributes, document).also { highlighters.add(it) }

        override fun removeAllHighlighters() {
            highlighters.forEach { it.isValid = false }
            highlighters.clear()
        }

        override fun processRangeHighlightersOverlappingWith(start: Int, end: Int, processor: Processor<in RangeHighlighterEx>) =
            highlighters.filter { it.startOffset <= end && it.endOffset >= start }.all { processor.process(it) }
    }
}

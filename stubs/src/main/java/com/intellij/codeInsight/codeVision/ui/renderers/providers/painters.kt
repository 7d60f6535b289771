// Stand-in for the platform's painter lookup of a lens: a lens with text is painted delimited from its neighbours.
package com.intellij.codeInsight.codeVision.ui.renderers.providers

import com.intellij.codeInsight.codeVision.CodeVisionEntry

interface ICodeVisionEntryBasePainter<T> {
  fun shouldBeDelimited(entry: T): Boolean
}

private object EntryPainter : ICodeVisionEntryBasePainter<CodeVisionEntry> {
  override fun shouldBeDelimited(entry: CodeVisionEntry): Boolean = entry.longPresentation.isNotEmpty()
}

fun CodeVisionEntry.painter(): ICodeVisionEntryBasePainter<CodeVisionEntry> = EntryPainter

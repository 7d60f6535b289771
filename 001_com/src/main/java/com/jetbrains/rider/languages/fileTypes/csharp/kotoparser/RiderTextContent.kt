package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.openapi.editor.Document
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.TextContent

/**
 * A document's text as the indenter reads it, by lines.
 */
class RiderTextContent(private val document: Document) : TextContent {
  override fun line(line: Long): CharSequence =
    document.charsSequence.subSequence(lineStartOffset(line).toInt(), document.getLineEndOffset(line.toInt()))

  override fun lineStartOffset(line: Long): Long = document.getLineStartOffset(line.toInt()).toLong()

  override fun lineOf(offset: Long): Long = document.getLineNumber(offset.toInt()).toLong()
}

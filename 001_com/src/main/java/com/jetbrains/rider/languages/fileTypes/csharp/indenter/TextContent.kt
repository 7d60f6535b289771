package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * Text by lines, as the formatter reads it; lines and offsets are Long.
 */
interface TextContent {
  /** The line's text without its line break. */
  fun line(line: Long): CharSequence
  fun lineStartOffset(line: Long): Long
  fun lineOf(offset: Long): Long
}

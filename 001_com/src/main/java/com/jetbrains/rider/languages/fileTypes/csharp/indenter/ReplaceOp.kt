/*
 * Immutable value of two Long positions and replacement text, compared by value.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

data class ReplaceOp(val start: Long, val end: Long, val text: String)

/*
 * Immutable pair of an Int and an optional Int, compared by value.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

data class LineBreaks(val from: Int, val to: Int?)

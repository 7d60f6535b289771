/*
 * Shared LineBreaks presets; Skip alone leaves the upper value null.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

object LineBreakType {
  val Insert = LineBreaks(1, 1)
  val Remove = LineBreaks(0, 0)
  val Skip = LineBreaks(0, null)
}

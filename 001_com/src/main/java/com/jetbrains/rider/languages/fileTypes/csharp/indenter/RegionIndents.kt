/*
 * Indent pair whose delta is fixed at construction, e.g. (8, 4) gives 4.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

data class RegionIndents(val indent: Long, val indentBefore: Long) {
  val delta = indent - indentBefore
}

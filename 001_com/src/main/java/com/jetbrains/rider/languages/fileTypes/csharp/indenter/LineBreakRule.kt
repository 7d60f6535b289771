/*
 * A named rule that applies its LineBreaks when the predicate matches a left/right node pair,
 * under editor-config conditions.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

data class LineBreakRule(
  override val name: String,
  val type: LineBreaks,
  override val conditions: List<EditorConfigCondition>,
  val predicate: (l: TreeWalker<*>, r: TreeWalker<*>) -> Boolean
)
  : BoringFormatterRule {
  override fun toString(): String = name
}

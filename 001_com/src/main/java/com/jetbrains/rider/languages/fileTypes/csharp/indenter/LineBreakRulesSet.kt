/*
 * Keeps line-break rules in order. getRuleOrNull returns the first rule whose predicate accepts
 * the pair, so earlier rules win.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

class LineBreakRulesSet(val rules: List<LineBreakRule>) {
  val maxContiniousLineBreaks: Int? = 3

  internal fun getRuleOrNull(l: TreeWalker<*>, r: TreeWalker<*>) =
      rules.firstOrNull { it.predicate(l, r) }

  fun createFor(editorConfigValues: List<Pair<String, String>>): LineBreakRulesSet {
    // On duplicate keys, toMap keeps the last value.
    val editorConfigMap = editorConfigValues.toMap()

    return LineBreakRulesSet(rules.filter { it.isSuitable(editorConfigMap) }.toList())
  }
}

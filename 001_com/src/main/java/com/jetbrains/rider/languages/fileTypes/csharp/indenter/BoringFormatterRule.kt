package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * A named formatter rule that holds only where its editorconfig conditions hold.
 */
interface BoringFormatterRule {
  val name: String
  val conditions: List<EditorConfigCondition>

  fun isSuitable(editorConfig: Map<String, String>): Boolean = conditions.all { it.holds(editorConfig) }
}

/**
 * Holds when the editorconfig sets the key to the value.
 */
data class EditorConfigCondition(val key: String, val value: String) {
  fun holds(editorConfig: Map<String, String>) = editorConfig[key] == value
}

/**
 * Collects a rule's name and editorconfig conditions.
 */
open class BoringFormatterRuleBuilder(val name: String) {
  val conditions = ArrayList<EditorConfigCondition>()
}

package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * A region of lines to indent: it opens at a node meeting conditionForStart and closes at the node
 * endLocator finds from there (null: at the end of the text); the inclusive flags say whether the
 * opening and closing lines belong to it.
 */
class IndentingRule(
  override val name: String,
  val startsInclusive: Boolean,
  val conditionForStart: (TreeWalker<*>) -> Boolean,
  val endsInclusive: Boolean,
  val endLocator: (TreeWalker<*>) -> TreeWalker<*>?,
  val collapsable: Boolean,
  val indentType: IndentType,
  val greedyCondition: ((TreeWalker<*>) -> Boolean)?,
  val calculator: ((CustomIndenterArguments) -> List<String>)?,
  override val conditions: List<EditorConfigCondition>,
  val contextualCondition: ((CustomContextRuleConditionArguments) -> Boolean)?,
) : BoringFormatterRule {
  override fun toString() = name
}

/** What a custom rule gets: the node that opened its region and the region's lines. */
class CustomIndenterArguments(val node: TreeWalker<*>, val lines: LongRange)

/** What a contextual condition gets: the node that would open the region. */
class CustomContextRuleConditionArguments(val node: TreeWalker<*>)

/** A region open while the indenter walks: its rule, the node that opened it and its indent. */
class ActiveIndentRegion(val rule: IndentingRule, val openNode: TreeWalker<*>, val indent: Long)

/** How a parser's tree shows line breaks and spaces. */
interface IndentParserSpecific {
  fun isNewLine(n: TreeWalker<*>): Boolean
  fun isSpace(n: TreeWalker<*>): Boolean
}

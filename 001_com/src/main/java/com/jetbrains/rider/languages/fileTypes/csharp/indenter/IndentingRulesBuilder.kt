/*
 * Collects indenting rules through a builder DSL: rule() makes a RuleBuilder, pushes it onto a
 * stack and runs the configuration lambda against it. The lambda's calls record start and end
 * functions, inclusiveness flags, an optional custom calculator, a greedy condition and a context
 * condition in the builder's fields. toRule() later packs these into an IndentingRule. The vals at
 * the top are short aliases for IndentType constants.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

import java.util.Stack

class IndentingRulesBuilder {
  val Standard = IndentType.STANDARD
  val NegativeStandard = IndentType.NEGATIVE_STANDARD
  val AbsoluteZero = IndentType.ABSOLUTE_ZERO
  val SaveRelative = IndentType.SAVE_RELATIVE
  val LeaveAsIs = IndentType.LEAVE_AS_IS
  val Cancel = IndentType.CANCEL
  val Reset = IndentType.RESET
  val Skip = IndentType.SKIP
  val Alignment = IndentType.ALIGNMENT

  class RuleBuilder(name: String) : BoringFormatterRuleBuilder(name) {
    var indentType = IndentType.STANDARD
    var collapsable = false

    private var calculator: ((CustomIndenterArguments) -> List<String>)? = null
    private var endLocator: ((TreeWalker<*>) -> TreeWalker<*>?)? = null
    private var conditionForStart: ((TreeWalker<*>) -> Boolean)? = null
    private var startsInclusive = false
    private var endsInclusive = false
    private var greedyCondition: ((TreeWalker<*>) -> Boolean)? = null

    var contextualCondition: ((CustomContextRuleConditionArguments) -> Boolean)? = null

    /**
     * Sets the start condition and marks the start inclusive. startsAt alone leaves
     * startsInclusive as it was, so a later startsAt call does not clear the flag set here.
     */
    fun startsBeforeToken(condition: (TreeWalker<*>) -> Boolean) {
      startsAt(condition)
      startsInclusive = true
    }

    fun startsAt(condition: (TreeWalker<*>) -> Boolean) {
      conditionForStart = condition
    }

    /**
     * endsBefore and endsAfter share endLocator, so whichever is called last decides both the
     * locator and the end inclusiveness.
     */
    fun endsBefore(locator: (TreeWalker<*>) -> TreeWalker<*>?) {
      endLocator = locator
      endsInclusive = false
    }

    fun endsAfter(locator: (TreeWalker<*>) -> TreeWalker<*>?) {
      endLocator = locator
      endsInclusive = true
    }

    /**
     * Switches indentType to CUSTOM. Assigning indentType after this call replaces CUSTOM but
     * keeps the calculator.
     */
    fun custom(calculator: (CustomIndenterArguments) -> List<String>) {
      indentType = IndentType.CUSTOM
      this.calculator = calculator
    }

    fun greedy(condition: (TreeWalker<*>) -> Boolean) {
      greedyCondition = condition
    }

    fun contextCondition(condition: (CustomContextRuleConditionArguments) -> Boolean) {
      contextualCondition = condition
    }

    /**
     * The local copies let the null check smart-cast the fields. Both the start condition and the
     * end locator are required, while the greedy condition, calculator and context condition may
     * stay null.
     */
    fun toRule(): IndentingRule {
      val endLocator = endLocator
      val conditionForStart = conditionForStart
      if (endLocator == null || conditionForStart == null)
        throw Exception("!")

      return IndentingRule(
        name,
        startsInclusive,
        conditionForStart,
        endsInclusive,
        endLocator,
        collapsable,
        indentType,
        greedyCondition,
        calculator, conditions,
        contextualCondition
      )
    }
  }

  internal val builders = Stack<RuleBuilder>()

  /**
   * The builder is pushed before build runs, so the stack keeps rules in call order.
   */
  fun rule(name: String, build: RuleBuilder.() -> Unit) {
    val builder = RuleBuilder(name)
    builders.push(builder)
    build(builder)
  }
}

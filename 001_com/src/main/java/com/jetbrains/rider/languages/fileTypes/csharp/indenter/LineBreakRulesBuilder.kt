/*
 * Collects line-break rules through a builder DSL: rule() makes a RuleBuilder for a name and a
 * LineBreaks value, pushes it onto a stack and runs the lambda, whose on() call stores the pair
 * predicate. toRule() throws if on() was never called.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

import java.util.Stack

class LineBreakRulesBuilder {

  class RuleBuilder(name: String, val type: LineBreaks) : BoringFormatterRuleBuilder(name) {
    private var predicate: ((l: TreeWalker<*>, r: TreeWalker<*>) -> Boolean)? = null

    fun on(predicate: (l: TreeWalker<*>, r: TreeWalker<*>) -> Boolean) {
      this.predicate = predicate
    }

    internal fun toRule(): LineBreakRule {
      val predicate = predicate ?: throw NullPointerException("'On' predicate was not specified for $name rule")

      return LineBreakRule(name, type, conditions, predicate)
    }

  }

  internal val builders = Stack<RuleBuilder>()


  /**
   * Wraps from and to into LineBreaks; rule("x", 1) gives LineBreaks(1, Int.MAX_VALUE).
   */
  fun rule(name: String, from: Int, to: Int = Int.MAX_VALUE, build: RuleBuilder.() -> Unit) =
      rule(name, LineBreaks(from, to), build)

  fun rule(name: String, type: LineBreaks, build: RuleBuilder.() -> Unit) {
    val builder = RuleBuilder(name, type)
    builders.push(builder)
    build(builder)
  }
}

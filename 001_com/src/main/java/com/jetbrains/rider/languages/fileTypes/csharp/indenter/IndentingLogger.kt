package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * Hears each step of an indenting session.
 */
interface IndentingLogger {
  fun start()
  fun finish()
  fun baseInfo(node: TreeWalker<*>, lineFrom: Long, lineTo: Long)
  fun openRegion(currIndent: Long, region: ActiveIndentRegion, node: TreeWalker<*>, activeRegionsCount: Int)
  fun closeRegion(currIndent: Long, currLine: Long, region: ActiveIndentRegion, node: TreeWalker<*>, activeRegionsCount: Int)
  fun collapseRegion(currIndent: Long, currLine: Long, rule: IndentingRule, lastRegion: ActiveIndentRegion, node: TreeWalker<*>, activeRegionsCount: Int)
  fun changeNode(currentNode: TreeWalker<*>, currIndent: Long, currLine: Long, activeRulesCount: Int)
  fun skipRule(currIndent: Long, currLine: Long, activeRulesCount: Int, node: TreeWalker<*>, rule: IndentingRule)
  fun log(currIndent: Long, currLine: Long, rule: IndentingRule, text: String)
  fun skipRuleBeforeRange(currIndent: Long, currLine: Long, activeRulesCount: Int, rule: IndentingRule, currentNode: TreeWalker<*>, newCurrentNode: TreeWalker<*>)
  fun relativeIndent(currIndent: Long, currLine: Long, activeRulesCount: Int)
  fun blockIndent(rule: IndentingRule, lastIndentedLine: Long, originLineIndent: Int)
  fun adjustIndent(activeRule: ActiveIndentRegion, currentIndent: Long, currentLine: Long, delta: Long)
  fun multilineIndent(currentline: Long, currIndent: Long, activeRulesCount: Int)
  fun fillUndone(indent: Long, lastIndentedLine: Long, activeRulesCount: Int)
}

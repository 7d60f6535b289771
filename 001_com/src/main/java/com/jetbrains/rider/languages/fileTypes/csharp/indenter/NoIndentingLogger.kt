/*
 * Provides an IndentingLogger whose every callback returns at once, so the indenting pass can call
 * it freely with no output and no change of state.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * Holds no fields, so instances are interchangeable and calls in any order leave nothing behind.
 */
private class NoIndentingLogger : IndentingLogger {
  override fun start() {
    // do nothing
  }

  override fun finish() {
    // do nothing
  }

  /**
   * Line arguments are never read, so a lineFrom above lineTo or negative values cause no error
   * here.
   */
  override fun baseInfo(node: TreeWalker<*>, lineFrom: Long, lineTo: Long) {
    // do nothing
  }

  override fun openRegion(currIndent: Long, region: ActiveIndentRegion, node: TreeWalker<*>, activeRegionsCount: Int) {
    // do nothing
  }

  override fun closeRegion(
    currIndent: Long,
    currLine: Long,
    region: ActiveIndentRegion,
    node: TreeWalker<*>,
    activeRegionsCount: Int
  ) {
    // do nothing
  }

  /**
   * Collapsing a region records nothing, so neither the rule nor lastRegion is kept after the
   * call.
   */
  override fun collapseRegion(
    currIndent: Long,
    currLine: Long,
    rule: IndentingRule,
    lastRegion: ActiveIndentRegion,
    node: TreeWalker<*>,
    activeRegionsCount: Int
  ) {
    // do nothing
  }

  override fun changeNode(currentNode: TreeWalker<*>, currIndent: Long, currLine: Long, activeRulesCount: Int) {
    // do nothing
  }

  override fun skipRule(currIndent: Long, currLine: Long, activeRulesCount: Int, node: TreeWalker<*>, rule: IndentingRule) {
    // do nothing
  }

  /**
   * The message text is dropped unread; nothing is built from it or stored.
   */
  override fun log(currIndent: Long, currLine: Long, rule: IndentingRule, text: String) {
    // do nothing
  }

  override fun skipRuleBeforeRange(currIndent: Long, currLine: Long, activeRulesCount: Int, rule: IndentingRule, currentNode: TreeWalker<*>, newCurrentNode: TreeWalker<*>) {
    // do nothing
  }

  override fun relativeIndent(currIndent: Long, currLine: Long, activeRulesCount: Int) {
    // do nothing
  }

  override fun blockIndent(rule: IndentingRule, lastIndentedLine: Long, originLineIndent: Int) {
    // do nothing
  }

  /**
   * The delta is ignored, so an adjusted indent leaves no record here.
   */
  override fun adjustIndent(activeRule: ActiveIndentRegion, currentIndent: Long, currentLine: Long, delta: Long) {
    // do nothing
  }

  override fun multilineIndent(currentline: Long, currIndent: Long, activeRulesCount: Int) {
    // do nothing
  }

  override fun fillUndone(indent: Long, lastIndentedLine: Long, activeRulesCount: Int) {
    // do nothing
  }

}

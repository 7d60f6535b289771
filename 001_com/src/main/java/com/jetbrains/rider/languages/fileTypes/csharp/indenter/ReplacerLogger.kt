/*
 * Defines the callbacks a replacer reports through, and the companion picks a console-backed or a
 * silent instance.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

interface ReplacerLogger {
  companion object {
    /**
     * The getter builds a new ConsoleReplacerLogger on each access unless isTeamCityMode() is
     * true, in which case it returns the shared NoLog.
     */
    val localDebugLog: ReplacerLogger get() = if (!isTeamCityMode()) ConsoleReplacerLogger() else NoLog
    val NoLog: ReplacerLogger = NoReplacerLogger()
  }

  fun nextCurrentNode(currentNode: TreeWalker<*>)
  fun newReplacerInterval(
    prevNode: TreeWalker<*>?,
    lNode: TreeWalker<*>,
    rNode: TreeWalker<*>,
    nextNonWsStartNode: TreeWalker<*>
  )

  fun nlRule(rule: LineBreakRule, lineBreaksCountBefore: Int, lineBreaksCountAfter: Int)
  fun spaceRule(rule: SpacerRule, spacesCountBefore: Int, spacesCountAfter: Int)
  fun customRuleApplied(rule: CustomReplacerRule)
}

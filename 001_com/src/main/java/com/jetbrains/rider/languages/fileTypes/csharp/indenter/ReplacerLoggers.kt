package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/** True on the build server, whose logs the replacer keeps quiet. */
fun isTeamCityMode(): Boolean = System.getenv("TEAMCITY_VERSION") != null

/** A rule that sets the spaces between two nodes. */
class SpacerRule(val name: String) {
  override fun toString() = name
}

/** A rule that rewrites text its own way. */
class CustomReplacerRule(val name: String) {
  override fun toString() = name
}

class NoReplacerLogger : ReplacerLogger {
  override fun nextCurrentNode(currentNode: TreeWalker<*>) {}
  override fun newReplacerInterval(prevNode: TreeWalker<*>?, lNode: TreeWalker<*>, rNode: TreeWalker<*>, nextNonWsStartNode: TreeWalker<*>) {}
  override fun nlRule(rule: LineBreakRule, lineBreaksCountBefore: Int, lineBreaksCountAfter: Int) {}
  override fun spaceRule(rule: SpacerRule, spacesCountBefore: Int, spacesCountAfter: Int) {}
  override fun customRuleApplied(rule: CustomReplacerRule) {}
}

/** Prints each step of the replacer to the console. */
class ConsoleReplacerLogger : ReplacerLogger {
  override fun nextCurrentNode(currentNode: TreeWalker<*>) = println("node '${currentNode.text}'")
  override fun newReplacerInterval(prevNode: TreeWalker<*>?, lNode: TreeWalker<*>, rNode: TreeWalker<*>, nextNonWsStartNode: TreeWalker<*>) =
    println("interval '${lNode.text}' .. '${rNode.text}'")
  override fun nlRule(rule: LineBreakRule, lineBreaksCountBefore: Int, lineBreaksCountAfter: Int) =
    println("line breaks by $rule: $lineBreaksCountBefore -> $lineBreaksCountAfter")
  override fun spaceRule(rule: SpacerRule, spacesCountBefore: Int, spacesCountAfter: Int) =
    println("spaces by $rule: $spacesCountBefore -> $spacesCountAfter")
  override fun customRuleApplied(rule: CustomReplacerRule) = println("custom rule $rule")
}

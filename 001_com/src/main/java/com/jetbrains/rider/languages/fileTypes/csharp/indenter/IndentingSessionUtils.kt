/*
 * Helpers for the indenter: they compute a rule's line range, walk to neighbouring tokens or to
 * the tree root, and test whether a node begins or ends its line by scanning leaf text for a
 * newline or a non-whitespace character.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.indenter

import java.util.Stack

import kotlin.ranges.LongRange

internal fun getRegionLineRange(rule: IndentingRule, text: TextContent, openNode: TreeWalker<*>, exitNode: TreeWalker<*>?, lastIndentedLine: Long): LongRange {
  val firstRuleLine = getFirstRuleLine(rule, text, openNode, lastIndentedLine)

  val lastLineOfRegion = FormatterUtils.lastApplyingLineOfRegion(rule.endsInclusive, text, openNode, exitNode)

  return firstRuleLine .. lastLineOfRegion
}

/**
 * Never starts at or before lastIndentedLine. For example, a region start of 5 with
 * lastIndentedLine 7 gives 8; if the region's last line is 6, the range 8..6 is empty.
 */
fun getFirstRuleLine(rule: IndentingRule, text: TextContent, openNode: TreeWalker<*>, lastIndentedLine: Long): Long =
  maxOf(FormatterUtils.firstApplyingLineOfRegion(rule.startsInclusive, text, openNode),  lastIndentedLine + 1)

fun <T> Stack<T>.peekOrNull(): T? = if (isEmpty()) null else peek()

/**
 * Advances with next() past non-token nodes and returns null if no token follows.
 */
fun TreeWalker<*>.nextToken(): TreeWalker<*>? {
  var next = next(this)
  while (next != null && !isToken(next)) next = next(next)
  return next
}

/**
 * Mirrors nextToken but steps left through leaves with leafLeft.
 */
fun TreeWalker<*>.prevToken(): TreeWalker<*>? {
  var next = leafLeft(this)

  while (next != null && !isToken(next))
    next = leafLeft(next)

  return next
}

//  Walks the leaves to the left: true at a line break or the start of the tree, false at any other non-whitespace char.
internal fun TreeWalker<*>.isFirstNonWsNodeOnLine(): Boolean {
  var node = this

  while (true) {
    node = leafLeft(node) ?: break
    for (ch in node.text.reversed()) {
      when (ch) {
        '\n' -> return true
        else -> if (!ch.isWhitespace()) return false
      }
    }
  }

  return true
}

/**
 * Mirrors isFirstNonWsNodeOnLine to the right: it reads the following leaves forwards, ignoring
 * this node's own text, and treats the end of the tree as a line end.
 */
internal fun TreeWalker<*>.isLastNodeOnLine(): Boolean {
  var node = this

  while (true) {
    node = leafRight(node) ?: break
    for (ch in node.text) {
      when (ch) {
        '\n' -> return true
        else -> if (!ch.isWhitespace()) return false
      }
    }
  }

  return true
}


/**
 * Climbs parent() until it returns null, so a node without a parent is its own root.
 */
fun TreeWalker<*>.root(): TreeWalker<*> {
  var result = this
  while (true) {
    val parent = result.parent()
    if (parent != null)
      result = parent
    else
      break
  }
  return result
}

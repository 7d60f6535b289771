package com.jetbrains.rider.languages.fileTypes.csharp.indenter

/**
 * A node of the tree the formatter rules walk: its text and offset, its parent, and the leaves and
 * nodes beside any node of the same tree.
 */
abstract class TreeWalker<T>(val node: T) {
  abstract val text: CharSequence
  abstract val startOffset: Long
  abstract fun parent(): TreeWalker<*>?
  abstract fun leafLeft(n: TreeWalker<*>): TreeWalker<*>?
  abstract fun leafRight(n: TreeWalker<*>): TreeWalker<*>?
  abstract fun next(n: TreeWalker<*>): TreeWalker<*>?
  abstract fun isToken(n: TreeWalker<*>): Boolean
}

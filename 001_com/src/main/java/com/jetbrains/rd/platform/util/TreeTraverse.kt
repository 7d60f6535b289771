package com.jetbrains.rd.platform.util

/** Walks in a tree given by its parent links. */
object TreeTraverse {
    /** The node, then its parent, and so on up to the root. */
    fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}

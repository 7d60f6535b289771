/*
 * Tree speed search that ignores everything after the first middle dot in a node's text when
 * finding matches.
 */
package com.jetbrains.rider.projectView.views.impl

import com.intellij.openapi.util.TextRange
import com.intellij.ui.TreeSpeedSearch

import javax.swing.JTree

open class SolutionViewSpeedSearch(tree: JTree) : TreeSpeedSearch(tree) {
    override fun matchingFragments(text: String): Iterable<TextRange>? {
        return super.matchingFragments(text.split("\u00b7").first())
    }
}

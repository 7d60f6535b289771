/*
 * Swing helpers for hit-testing a renderer at a mouse point, walking up the parent chain, and
 * finding the selected item's bounds in the first tree, table or list under a component.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.utils

import com.intellij.ui.awt.RelativeRectangle
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.platform.util.TreeTraverse
import java.awt.Component
import java.awt.Container
import java.awt.Rectangle
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.SwingUtilities
import kotlin.sequences.Sequence

/**
 * The renderer is added to container only for this call, laid out in nodeBounds, and removed
 * before returning. The result is null when the deepest hit is not a JComponent.
 */
fun getDeepestRendererComponentByEvent(container: Container, rendererComponent: Component, nodeBounds: Rectangle, e: MouseEvent): JComponent? {
    container.add(rendererComponent)
    // A positive width is shifted right and narrowed by one pixel, so x=10, width=100 becomes
    // x=11, width=99; a zero or negative width is used unchanged.
    rendererComponent.setBounds(if(nodeBounds.width > 0) nodeBounds.x+1 else nodeBounds.x, nodeBounds.y, if(nodeBounds.width > 0) nodeBounds.width-1 else nodeBounds.width, nodeBounds.height)
    rendererComponent.validate()
    val convertedPoint = SwingUtilities.convertPoint(e.component, e.point, rendererComponent)
    val deepestComponentAt = SwingUtilities.getDeepestComponentAt(rendererComponent, convertedPoint.x, convertedPoint.y)
    val result = deepestComponentAt as? JComponent
    container.remove(rendererComponent)
    return result
}

/**
 * Stops before reaching root. With root null, every non-null component differs from it, so the
 * whole path is kept.
 */
fun Component.pathToRoot(root: Component? = null): Sequence<Component> = TreeTraverse.pathToRoot(this, ::getParentOf).takeWhile { differsFrom(root, it) }

fun Component.tryGetSelectedItemBounds(): RelativeRectangle? {
    // If no tree, table or list is found, the when falls to else and the result is null.
    var component = UIUtil.uiTraverser(this).traverse().find { it is JTree || it is JTable || it is JList<*> }
    // The bounds are clipped to the visible area. A tree or list with no selection yields null.
    val rectangle = when(component) {
        is JTree -> component.getPathBounds(component.leadSelectionPath)?.intersection(component.visibleRect)
        is JTable -> component.getCellRect(component.selectedRow, component.selectedColumn, true).intersection(component.visibleRect)
        is JList<*> -> component.getCellBounds(component.selectedIndex, component.selectedIndex)?.intersection(component.visibleRect)
        else -> null
    }
    return rectangle?.let{ RelativeRectangle(component!!, it) }
}

private fun getParentOf(candidate: Component): Component? = candidate.parent

private fun differsFrom(component: Component?, candidate: Component): Boolean = candidate != component

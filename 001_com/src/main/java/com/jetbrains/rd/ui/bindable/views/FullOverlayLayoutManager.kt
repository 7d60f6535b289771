/*
 * Stacks every child of a container over the same area. The container's preferred and minimum
 * sizes come from its last child alone.
 */
package com.jetbrains.rd.ui.bindable.views

import java.awt.Component
import java.awt.Container
import java.awt.Dimension
import java.awt.LayoutManager

private class FullOverlayLayoutManager : LayoutManager {
  override fun addLayoutComponent(name: String?, comp: Component) {}

  override fun removeLayoutComponent(comp: Component) {}

  override fun preferredLayoutSize(parent: Container): Dimension {
    // An empty container reports zero size; otherwise the last child's size counts even when
    // another child is larger.
    val component = parent.components.lastOrNull() ?: return Dimension()
    return component.preferredSize ?: Dimension()
  }

  override fun minimumLayoutSize(parent: Container): Dimension {
    val component = parent.components.lastOrNull() ?: return Dimension()
    return component.minimumSize ?: Dimension()
  }

  override fun layoutContainer(parent: Container) {
    // Every child is given the parent's bounds, whatever its own preferred size.
    parent.components.forEach { component -> component.bounds = parent.bounds }
  }
}

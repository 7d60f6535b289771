package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

/** Tells the backend the panel's new size, and its new place on the screen. */
internal class LuxPanelResizeListener(private val panel: LuxFrontendPanel) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) = panel.adapter.updateSizeForModel()

  override fun componentMoved(e: ComponentEvent) {
    if (panel.isShowing) panel.adapter.updatePositionForModel()
  }
}

/** Tells the backend the panel's place on the screen when it gets a new parent or is shown. */
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    val flags = e.changeFlags.toInt() and (HierarchyEvent.PARENT_CHANGED or HierarchyEvent.SHOWING_CHANGED)
    if (flags != 0 && lifetime.isAlive && panel.isShowing) panel.adapter.updatePositionForModel()
  }
}

/** Holds the guard array the obfuscated checks of this package read; it is always there. */
internal object LuxFrontendWindowAdapter {
  private val guard = IntArray(0)

  fun guardKeys(): IntArray? = guard
}

package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Clipboard of the backend-built tree: cut nodes are marked until they are pasted or the mark is
 * cleared; copied ones are remembered for the next paste.
 */
object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /** The ids of the nodes cut and not yet pasted. */
  val cutMarker: MutableSet<Long> = CopyOnWriteArraySet()
  private val copied = CopyOnWriteArraySet<Long>()

  private fun selectedIds(dataContext: DataContext): List<Long> =
    (dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS) ?: emptyArray())
      .mapNotNull { (it as? ThinClientProjectViewNode)?.id }

  override fun performCopy(dataContext: DataContext) {
    cutMarker.clear()
    copied.clear()
    copied.addAll(selectedIds(dataContext))
  }

  override fun isCopyEnabled(dataContext: DataContext): Boolean = selectedIds(dataContext).isNotEmpty()

  override fun performCut(dataContext: DataContext) {
    copied.clear()
    cutMarker.clear()
    cutMarker.addAll(selectedIds(dataContext))
  }

  override fun isCutEnabled(dataContext: DataContext): Boolean = selectedIds(dataContext).isNotEmpty()

  override fun performPaste(dataContext: DataContext) {
    cutMarker.clear()
  }

  override fun isPasteEnabled(dataContext: DataContext): Boolean = cutMarker.isNotEmpty() || copied.isNotEmpty()

  override fun deleteElement(dataContext: DataContext) {
    cutMarker.removeAll(selectedIds(dataContext).toSet())
  }

  override fun canDeleteElement(dataContext: DataContext): Boolean = selectedIds(dataContext).isNotEmpty()
}

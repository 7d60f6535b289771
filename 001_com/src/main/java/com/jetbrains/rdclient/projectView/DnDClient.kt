package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.rdProjectViewDndModel
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import javax.swing.tree.TreePath

/** Sends a drop to the backend, which runs it on its tree; the answer is not awaited. */
private fun runDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: AbstractProjectViewPane) {
  pane.project.frontendProjectSession.protocolModel.rdProjectViewDndModel.runDndAction.start(action)
}

/** A drag source of a backend-built project view. */
abstract class DnDClientSource(private val pane: AbstractProjectViewPane) : DnDSource {
  open fun getName(bean: DnDDragStartBean): String? = null

  protected fun scheduleRunDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: AbstractProjectViewPane) =
    runDndActionOnBackend(action, pane)
}

/**
 * A drop target of a backend-built project view: resolves the dragged source [S] and the tree node
 * [T] under the pointer, decides where the drop lands from the target's kind and the pointer's place
 * in its row, and lets the subclass accept and run it.
 */
abstract class DnDClientTarget<S : Any, T : Any>(private val pane: AbstractProjectViewPane) : DnDTarget {
  abstract fun getSource(s: Any): S?
  abstract fun getTarget(path: TreePath): T?
  abstract fun isApplicableFor(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType): Boolean
  abstract fun getTargetOrderType(target: T): RdDndTargetType
  abstract fun execute(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType)

  private class Drop<S, T>(val source: S, val target: T, val orderType: RdDndOrderType, val actionType: RdDndActionType)

  private fun resolve(event: DnDEvent): Drop<S, T>? {
    val source = event.attachedObject?.let(::getSource) ?: return null
    val tree = pane.tree ?: return null
    val point = event.point ?: return null
    val path = tree.getClosestPathForLocation(point.x, point.y) ?: return null
    val bounds = tree.getPathBounds(path) ?: return null
    val target = getTarget(path) ?: return null
    // The row is split in halves for ordered targets, in thirds when they also take drops into them
    val part = (point.y - bounds.y).toDouble() / bounds.height.coerceAtLeast(1)
    val orderType = when (getTargetOrderType(target)) {
      RdDndTargetType.Default -> RdDndOrderType.None
      RdDndTargetType.Ordered -> if (part < 0.5) RdDndOrderType.Before else RdDndOrderType.After
      RdDndTargetType.OrderedAndInto -> when {
        part < 1.0 / 3 -> RdDndOrderType.Before
        part > 2.0 / 3 -> RdDndOrderType.After
        else -> RdDndOrderType.None
      }
    }
    val actionType = if (event.action == DnDAction.COPY) RdDndActionType.Copy else RdDndActionType.Move
    return Drop(source, target, orderType, actionType)
  }

  override fun update(event: DnDEvent): Boolean {
    val drop = resolve(event)
    event.isDropPossible = drop != null && isApplicableFor(drop.source, drop.target, drop.orderType, drop.actionType)
    return false
  }

  override fun drop(event: DnDEvent) {
    val drop = resolve(event) ?: return
    if (isApplicableFor(drop.source, drop.target, drop.orderType, drop.actionType)) {
      execute(drop.source, drop.target, drop.orderType, drop.actionType)
    }
  }

  protected fun scheduleRunDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: AbstractProjectViewPane) =
    runDndActionOnBackend(action, pane)
}

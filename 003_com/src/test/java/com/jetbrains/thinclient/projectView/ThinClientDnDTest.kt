package com.jetbrains.thinclient.projectView

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDEvent
import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.codeWithMe.model.rdProjectViewDndModel
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject
import com.jetbrains.thinclient.util.modelRootOf
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.io.File
import java.util.concurrent.TimeUnit

class ThinClientDnDTest : ProjectViewTestBase() {
  private val actions = ArrayList<AbstractRdProjectViewDndAction>()

  private class Event(private val attached: Any, private val at: Point, private val dndAction: DnDAction = DnDAction.MOVE) : DnDEvent {
    private var possible = false
    override fun getAttachedObject() = attached
    override fun getAction() = dndAction
    override fun getPoint() = at
    override fun isDropPossible() = possible
    override fun setDropPossible(possible: Boolean) { this.possible = possible }
  }

  @BeforeEach
  fun backendRunsDrops() {
    modelRootOf(project).rdProjectViewDndModel.runDndAction.set { action -> actions.add(action) }
    onEdt { pane.tree.setSize(300, 300); pane.tree.doLayout() }
  }

  /** A point in the row of the node with the given id, at a fraction of the row's height. */
  private fun pointIn(id: Int, fraction: Double): Point = onEdt {
    val path = pane.select(id, false).blockingGet(5, TimeUnit.SECONDS)
    val bounds = pane.tree.getPathBounds(path)!!
    Point(bounds.x + 1, bounds.y + (bounds.height * fraction).toInt())
  }

  @Test
  fun `dropping items runs the move on the backend, placed by the pointer's part of the row`() {
    val target = ThinClientDnDTarget(pane)
    val items = ThinClientDndAttachedObject.ProjectViewItems("Main.kt", listOf(3L))

    // "src" takes drops before, into and after it
    for ((fraction, order) in listOf(0.1 to RdDndOrderType.Before, 0.5 to RdDndOrderType.None, 0.9 to RdDndOrderType.After)) {
      val event = Event(items, pointIn(1, fraction))
      onEdt { target.update(event); target.drop(event) }
      assertTrue(event.isDropPossible)
      assertEquals(DndItemsInsideSelf(listOf(3L), 1L, RdDndActionType.Move, order), actions.removeLast())
    }
    // "docs" takes drops into it only; a copy stays a copy
    val copy = Event(items, pointIn(2, 0.1), DnDAction.COPY)
    onEdt { target.drop(copy) }
    assertEquals(DndItemsInsideSelf(listOf(3L), 2L, RdDndActionType.Copy, RdDndOrderType.None), actions.removeLast())
  }

  @Test
  fun `an item is not dropped on itself, and objects of other kinds are not taken`() {
    val target = ThinClientDnDTarget(pane)
    val self = Event(ThinClientDndAttachedObject.ProjectViewItems("src", listOf(1L)), pointIn(1, 0.5))
    onEdt { target.update(self); target.drop(self) }
    assertFalse(self.isDropPossible)

    val other = Event("text", pointIn(1, 0.5))
    onEdt { target.update(other); target.drop(other) }
    assertFalse(other.isDropPossible)
    assertTrue(actions.isEmpty())
  }

  @Test
  fun `files of the client's file system are uploaded under their remote addresses`() {
    val file = File("/tmp/upload.txt")
    val transferable = object : Transferable {
      override fun getTransferDataFlavors() = arrayOf(DataFlavor.javaFileListFlavor)
      override fun isDataFlavorSupported(flavor: DataFlavor) = flavor == DataFlavor.javaFileListFlavor
      override fun getTransferData(flavor: DataFlavor): Any = listOf(file)
    }
    val drop = Event(DnDNativeTarget.EventInfo(transferable), pointIn(2, 0.5))
    onEdt { ThinClientDnDTarget(pane).drop(drop) }
    assertEquals(DndFileFromClientFsToBackend(listOf(file.toPath().toUri().toString()), 2L, RdDndActionType.Move, RdDndOrderType.None), actions.single())

    // the dragged files are named after the first of them
    val source = ThinClientDnDSource(pane)
    val bean = com.intellij.ide.dnd.DnDDragStartBean(ThinClientDndAttachedObject.LocalFiles(transferable))
    assertEquals("upload.txt", source.getName(bean))
  }

  @Test
  fun `a drag starts with the selected nodes`() {
    val source = ThinClientDnDSource(pane)
    assertFalse(source.canStartDragging(DnDAction.MOVE, Point()))
    pointIn(3, 0.5)
    assertTrue(source.canStartDragging(DnDAction.MOVE, Point()))
    val items = source.startDragging(DnDAction.MOVE, Point())!!.attachedObject as ThinClientDndAttachedObject.ProjectViewItems
    assertEquals("Main.kt" to listOf(3L), items.name to items.ids)
  }
}

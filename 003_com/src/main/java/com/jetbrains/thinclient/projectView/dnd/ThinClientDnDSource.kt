/*
 * Supplies the drag source for the thin-client project view tree. A drag starts only when the
 * selection holds project view nodes that have ids, and it carries those ids plus the first node's
 * name. The drag label comes from that name, or, for local file drags, from the first file and the
 * count of the others. When a project view drag ends without a successful drop and the release
 * point lies outside the IDE root pane, a copy request for those ids to the client file system is
 * built and scheduled on the backend off the EDT.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.LocalFiles
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.ProjectViewItems
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
  override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean =
    pane.selectedUserObjects.any()

  override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
    val selected = pane.selectedUserObjects
      .filterIsInstance<ThinClientProjectViewNode>()

    if (selected.isEmpty()) {
      return null
    }

    // The name is taken before filtering ids, so it may belong to a node whose id is null; for
    // selection [A (no id), B (id 5)] the label is A's name and the ids are [5].
    val firstObjectName = selected.first().name

    val ids = selected.mapNotNull { it.id }

    if (ids.isEmpty()) {
      return null
    }

    val attachedObject = ProjectViewItems(
      name = firstObjectName,
      ids = ids
    )

    return DnDDragStartBean(attachedObject)
  }

  override fun getName(bean: DnDDragStartBean): String? = when (val o = bean.attachedObject) {
    is ProjectViewItems -> o.name
    is LocalFiles -> getCopiedFileName(o)
    else -> null
  }

  override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
    if (dragEvent == null || dropEvent == null) {
      return
    }

    // A successful drop means a target accepted the items, so only failed drops are considered for
    // export.
    if (dropEvent.dropSuccess) {
      return
    }

    val source = dragEvent.attachedObject as? ProjectViewItems ?: return

    // Swing components are read on the EDT, inside the coroutine scope of the pane binding's
    // lifetime.
    pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
      val location = dropEvent.location ?: return@launch
      val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch

      // The point is converted in place from screen to root pane coordinates, so the following
      // contains check tests the frame area.
      SwingUtilities.convertPointFromScreen(location, rootPane)
      // location is within the IDE Frame
      if (rootPane.contains(location)) {
        return@launch
      }

      val action = createProjectViewToClientFsDndRequest(source)
      // Scheduling the backend action runs on the default dispatcher instead of the EDT.
      withContext(Dispatchers.Default) {
        scheduleRunDndActionOnBackend(action, pane)
      }
    }
  }


  private fun createProjectViewToClientFsDndRequest(source: ProjectViewItems): AbstractRdProjectViewDndAction {
    return DndFileFromBackendToClientFs(
      source.ids,
      RdDndActionType.Copy,
      RdDndOrderType.None
    )
  }

  private fun getCopiedFileName(data: LocalFiles): String {
    val transferable = data.filesTransferable
    val flavor = DataFlavor.javaFileListFlavor

    // the transferable may not provide a file list, or fail while reading it
    val files = if (transferable != null && transferable.isDataFlavorSupported(flavor)) {
      try {
        transferable.getTransferData(flavor) as? List<File>
      }
      catch (e: UnsupportedFlavorException) {
        null
      }
      catch (e: IOException) {
        null
      }
    }
    else {
      null
    }

    // An empty list is handled the same as a missing list.
    val nonEmptyFiles = files?.takeIf { it.isNotEmpty() }

    if (nonEmptyFiles == null) {
      return PlatformFrontendSplitBundle.message("dnd.transfer.object.file")
    }

    // The second argument counts the extra files: three files give the first file's name and 2.
    return PlatformFrontendSplitBundle.message("dnd.transfer.object.file", nonEmptyFiles.first().name, nonEmptyFiles.size - 1)
  }
}

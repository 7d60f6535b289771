/*
 * Turns drops onto the thin client's project tree into actions that run on the backend. A dragged
 * object enters through getSource: project-view items pass through unchanged, while native drag
 * events that carry a file list are wrapped as local files. getTarget takes the node at the end of
 * the tree path. isApplicableFor rejects a single item dropped on its own node. execute then
 * builds either an in-tree item action or a local-file action and schedules it on the backend
 * through the pane.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException

import javax.swing.tree.TreePath

class ThinClientDnDTarget(pane: ThinClientProjectViewPane) :
    DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
    /**
     * Kept so that execute can pass the pane when it schedules backend actions.
     */
    private val pane: ThinClientProjectViewPane

    /**
     * Initialize an instance of a target that will handle drag&drop to the specified [ThinClientProjectViewPane].
     */
    init {
        this.pane = pane
    }

    override fun getSource(s: Any): ThinClientDndAttachedObject? {
        return extractSupportedSourceOrNull(s)
    }

    override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
        val pathComponent = path.getLastPathComponent()
        if (pathComponent !is ThinClientProjectViewNode) {
            return null
        }
        return pathComponent
    }

    override fun isApplicableFor(
        source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode,
        orderType: RdDndOrderType, actionType: RdDndActionType
    ): Boolean {
        // Only project-view items have ids. For local files, or for several items, sourceId is
        // null, so a target whose id is also null counts as a self-drop and is rejected.
        val coreSourceIds = (source as? ThinClientDndAttachedObject.ProjectViewItems)?.ids

        // Only a single dragged item can be recognised as being dropped onto itself
        val sourceId = coreSourceIds?.singleOrNull()
        val isDraggingOverSelf = sourceId == target.id
        return !isDraggingOverSelf
    }

    override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
        // A node with no descriptor, or a descriptor with no type, falls back to Default.
        val desc = target.descriptor ?: return RdDndTargetType.Default
        return desc.dndTargetType ?: RdDndTargetType.Default
    }

    override fun execute(
        source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode,
        orderType: RdDndOrderType, actionType: RdDndActionType
    ) {
        // Without a target id the action has no drop location to address, so nothing is sent.
        val targetId = target.id ?: return

        if (source is ThinClientDndAttachedObject.ProjectViewItems) {
            val action = DndItemsInsideSelf(source.ids, targetId, actionType, orderType)

            scheduleRunDndActionOnBackend(action, pane)
        } else if (source is ThinClientDndAttachedObject.LocalFiles) {
            var supportedSource = source.filesTransferable
            // The file list is read only if the transferable still offers javaFileListFlavor. A
            // flavor or IO failure gives null, and the return on the next assignment then ends the
            // drop quietly.
            var fileUris = if (supportedSource != null && supportedSource.isDataFlavorSupported(
                    DataFlavor.javaFileListFlavor
                )
            ) {
                try {
                    supportedSource.getTransferData(DataFlavor.javaFileListFlavor) as? List<*>
                } catch (e: UnsupportedFlavorException) {
                    null
                } catch (e: IOException) {
                    null
                }
            } else null
            fileUris = fileUris ?: return

            // Each entry is taken as a File, and its absolute path is mapped to a remote address.
            // For example, two dropped files give two addresses in the same order.
            val remoteFileUris = fileUris.map { toRemoteFileAddress((it as File).absolutePath) }

            // An empty file list sends no action.
            if (remoteFileUris.isEmpty()) return

            val action = DndFileFromClientFsToBackend(
                remoteFileUris,
                targetId,
                actionType,
                orderType
            )
            scheduleRunDndActionOnBackend(action, pane)
        }
    }

    private fun extractSupportedSourceOrNull(obj: Any): ThinClientDndAttachedObject? {
        if (obj is ThinClientDndAttachedObject) {
            return obj
        }
        // A native drag event is accepted only when it carries a file list. Anything else returns
        // null, so the drop is ignored.
        if (obj is DnDNativeTarget.EventInfo && isFileFromLocalFileSystem(obj)) {
            val transferable: Transferable = obj.transferable
            return ThinClientDndAttachedObject.LocalFiles(transferable)
        }
        return null
    }

    private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean {
        return eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
    }
}

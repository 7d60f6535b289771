package com.jetbrains.thinclient.projectView

import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.ConcurrentHashMap
import javax.swing.SwingUtilities
import javax.swing.event.EventListenerList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The backend's tree: each node's children are asked of the backend once and kept until refreshed. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val root = ThinClientProjectViewNode(binding.project, null)
  private val children = ConcurrentHashMap<Long, List<ThinClientProjectViewNode>>()
  private val listeners = EventListenerList()

  private fun childrenOf(node: Any?): List<ThinClientProjectViewNode> {
    val parent = node as? ThinClientProjectViewNode ?: return emptyList()
    if (parent.descriptor?.isLeaf == true) return emptyList()
    val id = parent.id ?: 0L
    return children.getOrPut(id) {
      binding.model.children.sync(id).map { ThinClientProjectViewNode(binding.project, it) }
    }
  }

  override fun getRoot(): Any = root
  override fun getChild(parent: Any?, index: Int): Any = childrenOf(parent)[index]
  override fun getChildCount(parent: Any?): Int = childrenOf(parent).size
  override fun isLeaf(node: Any?): Boolean = (node as? ThinClientProjectViewNode)?.descriptor?.isLeaf == true
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = childrenOf(parent).indexOf(child)
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}
  override fun addTreeModelListener(l: TreeModelListener) = listeners.add(TreeModelListener::class.java, l)
  override fun removeTreeModelListener(l: TreeModelListener) = listeners.remove(TreeModelListener::class.java, l)

  /** Forgets every loaded node; the whole tree is asked of the backend again. */
  fun invalidate() {
    children.clear()
    fire(TreeModelEvent(this, TreePath(root)), structure = true)
  }

  /** Forgets the children of the given paths when their structure changed, and repaints them. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      if (structure) (path.lastPathComponent as? ThinClientProjectViewNode)?.let { children.remove(it.id ?: 0L) }
      fire(TreeModelEvent(this, path), structure)
    }
  }

  fun runOrInvokeLater(action: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) action() else SwingUtilities.invokeLater(action)
  }

  private fun fire(event: TreeModelEvent, structure: Boolean) {
    for (listener in listeners.getListeners(TreeModelListener::class.java)) {
      if (structure) listener.treeStructureChanged(event) else listener.treeNodesChanged(event)
    }
  }
}

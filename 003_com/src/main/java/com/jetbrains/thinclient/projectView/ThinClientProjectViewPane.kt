/*
 * Provides a project view pane whose tree content comes from a binding's model instead of the
 * local project structure. A ThinClientTreeModel, wrapped in an AsyncTreeModel, feeds a tree that
 * is built lazily. createComponent sets up shortcuts, double-click handling, speed search, drag
 * and drop and a popup menu once, then publishes the tree through treeProperty until dispose
 * clears it. Selection looks up a node id with a tree visitor and falls back to selecting by file.
 * Refreshes run inside the tree model's runOrInvokeLater and visit paths in the async model before
 * refreshing them.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.EditSourceOnDoubleClickHandler
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

@Suppress("UnstableApiUsage")
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {

  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * Passing this as the parent disposable ties the async wrapper's lifetime to the pane.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

  override fun getId(): String = binding.model.id
  override fun getWeight() = binding.model.weight

  override fun getTitle() = binding.model.name
  override fun getIcon(): Icon = binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject

  /**
   * Every option the base pane can offer, from manual order to sort by time, is declined, so the
   * tree's arrangement comes only from the binding model.
   */
  override fun supportsManualOrder() = false
  override fun supportsAbbreviatePackageNames() = false
  override fun supportsCompactDirectories() = false
  override fun supportsFlattenModules() = false
  override fun supportsHideEmptyMiddlePackages() = false
  override fun supportsShowExcludedFiles() = false
  override fun supportsShowLibraryContents() = false
  override fun supportsShowModules() = false
  override fun supportsFoldersAlwaysOnTop() = false
  override fun supportsSortByType() = false
  override fun supportsSortByTime() = false

  private var myPanel: JComponent? = null
  /**
   * Can be called repeatedly: the tree is built only on the first call, and later calls reuse the
   * same scroll pane and only reapply the look and feel with updateComponentTreeUI.
   */
  override fun createComponent(): JComponent {
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree.name = id + "0557.1826.5109"
      myTree.isRootVisible = false
      myTree.showsRootHandles = true
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      // The anonymous subclass overrides nothing, so the default double-click listener is
      // installed unchanged.
      object : EditSourceOnDoubleClickHandler.TreeMouseListener(myTree) {
      }.installOn(myTree)
      initTreeHandlers()
      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      // Observers of treeProperty see the tree only once it exists; dispose sets it back to null
      // before the base disposal.
      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(me: MouseEvent?) {
          // Button 1 is the left mouse button, so any left press in the tree drops the pending cut
          // marks kept by ThinClientCopyPasteProvider.
          if (me?.button == 1) ThinClientCopyPasteProvider.cutMarker.clear()
        }
      })

      myTree.addTreeSelectionListener(RestoreSelectionListener())

      PopupHandler.installPopupMenu(tree, binding.model.getPopupActionGroup(), "6391.0548.2217")
    }


    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    // The branches above leave myPanel non-null on every path, so the non-null assertion cannot
    // throw here.
    return myPanel!!
  }

  val treeProperty = Property<JTree?>(null)

  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  val model = myTreeModel

  private fun initTreeHandlers() {
    // Escape is enabled only while something is marked as cut; it clears the marks and reloads the
    // tree from the root.
    val escapeAction = object : DumbAwareAction() {
      override fun getActionUpdateThread() = ActionUpdateThread.EDT

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }

      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }
    }
    escapeAction.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    // Enter is enabled only when the event yields at least one navigatable id, and passes all of
    // them to binding.navigate.
    val enterAction = object : DumbAwareAction() {
      override fun getActionUpdateThread() = ActionUpdateThread.EDT

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = e.getNavigatableIDs().any()
      }

      override fun actionPerformed(e: AnActionEvent) {
        binding.navigate(e.getNavigatableIDs(), true)
      }
    }
    enterAction.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)

    // The single shared ThinClientCopyPasteProvider object handles delete, copy, cut and paste
    // alike.
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider


    // Single-item keys get a value only when exactly one entry exists. For example, two selected
    // nodes with only one virtual file give SELECTED_ITEMS of two, SELECTED_ITEM null,
    // VIRTUAL_FILE set to that file and a one-element file array; with no files the array is null,
    // not empty.
    val selectedNodes = getSelectedNodes()
    val selectedVirtualFiles = getSelectedVirtualFiles()
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedVirtualFiles.ifEmpty { null }
    // Opening in the right split is always reported as possible and always reported as handled,
    // passing an extra true to binding.navigate.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true

      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(e.getNavigatableIDs(), true, true)
        return true
      }
    }
  }

  override fun enableDnD() {
    // Drag and drop is turned on only when all three checks pass: not headless, the model allows
    // it, and the registry flag is set.
    if (application.isHeadlessEnvironment) return // no DnD in headless mode
    if (!binding.model.dndEnabled) return
    if (!Registry.`is`("3666.0463.9224")) return

    myTree.dragEnabled = true
    val target: DnDTarget = ThinClientDnDTarget(this)
    val source: DnDSource = ThinClientDnDSource(this)
    DnDManager.getInstance().registerSource(source, myTree)
    DnDManager.getInstance().registerTarget(target, myTree)
  }

  val selectInTarget = ThinClientProjectViewSelectInTarget(this)
  override fun createSelectInTarget() = selectInTarget

  /**
   * The restoreExpandedPaths flag is ignored; both overloads just invalidate the model.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean) = updateFromRoot()

  /**
   * Returns REJECTED until createComponent has built the tree. Otherwise it returns DONE right
   * after invalidation, without waiting for the reload.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  /**
   * Gathers every path the async model has already loaded, since allowLoading is false and nothing
   * unloaded is fetched. The visitor always continues, so all loaded nodes are collected, then
   * they are refreshed together with structure set to false.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val paths = mutableListOf<TreePath>()
      myAsyncTreeModel.accept({ path: TreePath ->
                                paths.add(path)
                                TreeVisitor.Action.CONTINUE
                              }, false).onSuccess {
        myTreeModel.refresh(paths, false)
      }
    }
  }

  /**
   * Only the path where the caller's visitor stops, if any, is refreshed; structure is passed
   * straight to the model's refresh.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess { path ->
        path?.let { myTreeModel.refresh(listOf(path), structure) }
      }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    // Only ThinClientProjectViewNode elements carry an id. Any other or null element gets a
    // cancelled promise, so control goes to the error branch below.
    val nodeId = (element as? ThinClientProjectViewNode)?.id?.toInt()
    val promise: Promise<TreePath> =
      if (nodeId != null) select(nodeId, requestFocus)
      else Promises.cancelledPromise()
    // The callback is done when the node is found or the file fallback succeeds. It is rejected
    // when there is no file or the fallback fails.
    promise.onSuccess {
      callback.setDone()
    }.onError {
      // fall back to selecting by file when the node could not be found
      if (file == null) callback.setRejected()
      else selectInTarget.selectIn(myProject, file, requestFocus).onSuccess {
        callback.setDone()
      }.onError {
        callback.setRejected()
      }
    }
    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    // The visitor searches the binding model for the node with this id.
    val visitor = ThinClientTreeVisitor(binding.model, id)
    LOG.debug { "2604.7713.0985${id}8149.3362.5270$requestFocus" }
    return select(visitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // promiseMakeVisible expands ancestors until the visitor finds a path. Selection and focus
    // happen only for a non-null path, but the same promise, with the same possibly null path, is
    // returned to the caller.
    return TreeUtil.promiseMakeVisible(tree, visitor).onSuccess { path ->
      if (path != null) {
        TreeUtil.selectPath(tree, path)
        if (requestFocus) {
          tree.requestFocus()
        }
      }
    }
  }

  private fun getSelectedNodes() =
    super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  private fun getSelectedVirtualFiles(): Array<VirtualFile> {
    // Nodes that are not ThinClientProjectViewNode or have no virtual file are skipped, so the
    // array can be shorter than the selection.
    return getSelectedNodes().mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()
  }
}

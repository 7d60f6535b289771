package com.jetbrains.thinclient.projectView

import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.testFramework.LightVirtualFile
import com.jetbrains.codeWithMe.model.ProjectViewNavigation
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.TimeUnit

class ThinClientProjectViewPaneTest : ProjectViewTestBase() {
  private fun selectedNames() = pane.selectedUserObjects.map { (it as ThinClientProjectViewNode).name }

  private fun dataOf(): Map<DataKey<*>, Any?> {
    val data = HashMap<DataKey<*>, Any?>()
    pane.uiDataSnapshot(object : DataSink {
      override fun <T> set(key: DataKey<T>, data: T) { dataSet(data, key) }
      private fun dataSet(value: Any?, key: DataKey<*>) { data[key] = value }
    })
    return data
  }

  @Test
  fun `the registered pane shows the backend's tree and selects its nodes`() {
    assertTrue(output.any { it.contains("projectViewPane: com.jetbrains.thinclient.projectView.ThinClientProjectViewPane") })
    assertEquals("BackendPane", pane.id)
    assertEquals("Backend view", pane.title)
    val tree = pane.tree
    assertEquals(listOf("src", "docs"), (0 until tree.model.getChildCount(tree.model.root)).map { tree.model.getChild(tree.model.root, it).toString() })

    onEdt { pane.select(3, requestFocus = false) }.blockingGet(5, TimeUnit.SECONDS)
    assertEquals(listOf("Main.kt"), selectedNames())
    assertTrue(tree.isVisible(tree.selectionPath))

    val data = dataOf()
    assertSame(ThinClientCopyPasteProvider, data[PlatformDataKeys.COPY_PROVIDER])
    assertEquals("/src/Main.kt", (data[PlatformCoreDataKeys.VIRTUAL_FILE] as com.intellij.openapi.vfs.VirtualFile).path)

    // opening in the right split asks the backend to navigate to the selection
    val selection = data[PlatformCoreDataKeys.SELECTED_ITEMS] as Array<*>
    val event = AnActionEvent(DataContext { id -> selection.takeIf { id == PlatformCoreDataKeys.SELECTED_ITEMS.name } })
    assertTrue((data[OpenInRightSplitActionProvider.DATA_KEY] as OpenInRightSplitActionProvider).openInRightSplit(event))
    assertEquals(listOf(ProjectViewNavigation(listOf(3L), requestFocus = true, rightSplit = true)), navigations)
  }

  @Test
  fun `selecting falls back from the node to its file, and fails when neither is found`() {
    val byNode = onEdt { pane.selectCB(null, LightVirtualFile("Main.kt").let { it }, false) }
    // a light file has no path in the backend's tree
    waitFor { byNode.isRejected }

    val file = object : com.intellij.openapi.vfs.VirtualFile() {
      override fun getName() = "Main.kt"
      override fun getPath() = "/src/Main.kt"
      override fun isWritable() = false
    }
    val byFile = onEdt { pane.selectCB(ThinClientProjectViewNode(project, null), file, false) }
    waitFor { byFile.isDone }
    assertEquals(listOf("Main.kt"), selectedNames())

    assertFalse(onEdt { pane.updateFromRoot(false) }.isRejected)
  }

  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "timed out" }
      flushEdt()
    }
  }
}

package com.jetbrains.thinclient.projectView

import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.jetbrains.codeWithMe.model.ProjectViewNavigation
import com.jetbrains.codeWithMe.model.ProjectViewNodeDescriptor
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.codeWithMe.model.projectViewHostModel
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.HostTestBase
import com.jetbrains.thinclient.util.modelRootOf
import org.junit.jupiter.api.BeforeEach

/**
 * The backend publishes a pane with two folders under the root (1 "src" taking drops before, into
 * and after it; 2 "docs" taking drops into it) and a file 3 "Main.kt" in "src".
 */
abstract class ProjectViewTestBase : HostTestBase() {
  val navigations = ArrayList<ProjectViewNavigation>()
  lateinit var pane: ThinClientProjectViewPane

  @BeforeEach
  fun publishPane() {
    val model = ProjectViewPaneModel("BackendPane", 5, "Backend view", null, dndEnabled = true, popupActionGroupId = "BackendPanePopup")
    model.children.set { id ->
      when (id) {
        0L -> listOf(node(1, "src", RdDndTargetType.OrderedAndInto), node(2, "docs", RdDndTargetType.Default))
        1L -> listOf(ProjectViewNodeDescriptor(3, "Main.kt", null, "/src/Main.kt", isLeaf = true, dndTargetType = null))
        else -> emptyList()
      }
    }
    model.navigate.advise(Lifetime.Eternal) { navigations.add(it) }
    modelRootOf(project).projectViewHostModel.pane.set(model)
    pane = extensions<AbstractProjectViewPane>("com.intellij.projectViewPane").single() as ThinClientProjectViewPane
    onEdt { pane.createComponent() }
  }

  private fun node(id: Long, name: String, type: RdDndTargetType) = ProjectViewNodeDescriptor(id, name, null, null, isLeaf = false, dndTargetType = type)
}

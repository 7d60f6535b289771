package com.jetbrains.rdclient.daemon

import com.intellij.codeInsight.daemon.impl.SeverityRegistrar
import com.intellij.util.io.storage.HeavyProcessLatch
import com.jetbrains.rd.ide.model.BackendDaemonStateEnum
import com.jetbrains.rd.ide.model.HeavyProcessTypeModel
import com.jetbrains.rd.ide.model.RdDaemonModel
import com.jetbrains.rdclient.FrontendBundle
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.services.IdeBackend
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Component
import java.awt.Graphics
import java.awt.Rectangle

class FrontendTrafficLightRendererTest : RdClientTestBase() {
  private val model = RdDaemonModel()

  private fun renderer() = FrontendTrafficLightRenderer(project, newEditor("text"), null, IdeBackend.getInstance(project), model,
                                                        FrontendTrafficLightRendererExtension.EP_NAME.extensionList.toTypedArray())

  private fun status(state: BackendDaemonStateEnum?) = renderer().run {
    state?.let { model.state.set(it) }
    getDaemonCodeAnalyzerStatus(SeverityRegistrar())
  }

  @Test
  fun `the traffic light shows each backend state and the loading message`() {
    assertTrue("  extension point com.intellij.rdclient.frontendTrafficLightRendererExtension" in output)
    assertEquals(FrontendBundle.message("loading.solution.components"), status(null).reasonWhySuspended)

    assertEquals(FrontendBundle.message("analysis.is.unsupported.for.document"), status(BackendDaemonStateEnum.UNSUPPORTED).reasonWhyDisabled)
    model.message.set("Turned off.  ")
    status(BackendDaemonStateEnum.DISABLED).let {
      assertEquals("Turned off. ", it.reasonWhyDisabled)
      assertArrayEquals(IntArray(0), it.errorCounts)
    }
    model.heavyProcessType.set(HeavyProcessTypeModel.INDEXING)
    status(BackendDaemonStateEnum.SUSPENDED).let {
      assertEquals("Turned off.  ", it.reasonWhySuspended)
      assertEquals(HeavyProcessLatch.Type.Indexing, it.heavyProcessType)
    }
    assertFalse(status(BackendDaemonStateEnum.IN_PROGRESS_LOCAL).errorAnalyzingFinished)
    status(BackendDaemonStateEnum.UP_TO_DATE).let {
      assertTrue(it.errorAnalyzingFinished)
      assertArrayEquals(intArrayOf(0), it.errorCounts)
    }
  }

  @Test
  fun `a hidden backend waits for the solution, and an available extension overrides every state`() {
    assertEquals(FrontendBundle.message("loading.solution.components"), status(BackendDaemonStateEnum.HIDDEN).reasonWhySuspended)
    IdeBackend.getInstance(project).solution.isLoaded.set(true)
    assertNull(status(BackendDaemonStateEnum.HIDDEN).reasonWhySuspended)

    Extension.available = true
    registerExtension("com.intellij.rdclient.frontendTrafficLightRendererExtension", Extension::class.java)
    status(BackendDaemonStateEnum.UNSUPPORTED).let {
      assertEquals("custom", it.reasonWhySuspended)
      assertNull(it.reasonWhyDisabled)
    }
    Extension.available = false
    assertEquals(FrontendBundle.message("analysis.is.unsupported.for.document"), status(BackendDaemonStateEnum.UNSUPPORTED).reasonWhyDisabled)
  }

  @Test
  fun `the renderer is valid only while its model is bound`() {
    val renderer = renderer()
    assertFalse(renderer.isValid)
    model.bind()
    assertTrue(renderer.isValid)
  }

  class Extension : FrontendTrafficLightRendererExtension {
    override val isAvailable get() = available
    override val tooltip get() = "custom"
    override fun paint(c: Component?, g: Graphics?, r: Rectangle?) {}

    companion object {
      var available = false
    }
  }
}

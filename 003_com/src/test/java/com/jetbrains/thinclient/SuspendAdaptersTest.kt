package com.jetbrains.thinclient

import com.intellij.ide.assets.PluginSetConsumerLambda
import com.intellij.ide.assets.RunnableCallLambda
import com.intellij.ide.assets.SupplierCallLambda
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.util.function.Consumer
import java.util.function.Supplier

class SuspendAdaptersTest {
  @Test
  fun `Java callbacks run as suspend functions`() = runBlocking {
    var ran = 0
    RunnableCallLambda { ran++ }.invoke(this)
    assertEquals(1, ran)

    assertEquals("value", SupplierCallLambda(Supplier { "value" }).invoke(this))

    var received: PluginSet? = null
    PluginSetConsumerLambda(Consumer { received = it }).invoke(this)
    assertSame(PluginManagerCore.initPluginFuture.await(), received)
  }
}

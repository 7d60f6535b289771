package com.intellij.ide.license

import com.jetbrains.thinclient.HostTestBase
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The licence plug-in listener is joined through the descriptor; its hidden strings cannot be unpacked, so the host reports it and goes on. */
class PluginStateListenerTest : HostTestBase() {
  @Test
  fun `the listener is joined through the descriptor and reported as not loadable`() {
    val name = PluginStateListener::class.java.name
    assertTrue("  application listener $name on com.intellij.ide.plugins.DynamicPluginListener" in output, output.joinToString("\n"))
    assertTrue("could not load $name: StringIndexOutOfBoundsException" in output, output.joinToString("\n"))
  }
}

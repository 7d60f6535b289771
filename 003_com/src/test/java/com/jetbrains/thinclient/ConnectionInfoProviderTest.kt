package com.jetbrains.thinclient

import com.intellij.platform.frontend.split.connection.ConnectionInfoProvider
import com.jetbrains.thinclient.reconnect.FingerprintSource
import com.jetbrains.thinclient.reconnect.ReconnectSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConnectionInfoProviderTest : HostTestBase() {
  private val provider get() = extensions<ConnectionInfoProvider>("com.intellij.platform.frontend.split.connectionInfoProvider").single()

  @Test
  fun `the registered provider reports the current backend session`() {
    assertTrue(output.any { it.contains("ConnectionInfoProviderImpl") })
    ReconnectSession.start(ReconnectSession("session-1", "BUILD-1", controllerMode = true))
    FingerprintSource.update("backend")

    assertEquals("session-1", provider.sessionId)
    assertEquals("BUILD-1", provider.backendBuildNumber)
    assertEquals("backend", provider.backendName)
    assertTrue(provider.isControllerMode)

    ReconnectSession.start(ReconnectSession("session-2", null, controllerMode = false))
    assertEquals("session-2", provider.sessionId)
    assertEquals(null, provider.backendBuildNumber)
  }

  @Test
  fun `the companion reads a point whose name is hidden, so it finds no provider`() {
    assertThrows<NoSuchElementException> { ConnectionInfoProvider.sessionId }
  }
}

package com.jetbrains.thinclient.ui

import com.intellij.openapi.diagnostic.Logger

/** Ends the client's session with the backend. */
object DisconnectHelper {
  @Volatile
  var disconnected: Boolean = false
    private set

  fun forceDisconnect() {
    Logger.getInstance(DisconnectHelper::class.java).info("disconnecting from the backend")
    disconnected = true
  }
}

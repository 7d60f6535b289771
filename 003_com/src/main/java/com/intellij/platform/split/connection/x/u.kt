package com.intellij.platform.split.connection.x

import com.jetbrains.thinclient.reconnect.ConnectionParameters

/** How the client reached the backend, for the lifecycle statistics. */
object u {
  fun x(parameters: ConnectionParameters): String = parameters.transportKind
}

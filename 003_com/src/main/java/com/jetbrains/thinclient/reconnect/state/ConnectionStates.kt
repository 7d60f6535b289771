package com.jetbrains.thinclient.reconnect.state

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.data.ConnectionState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal

/** The states of the client's connection: the current one, and each reconnection as it starts. */
class ConnectionStates private constructor() {
  val reconnecting: ISignal<ConnectionStateKind> = Signal()

  @Volatile
  private var connection = ConnectionState("client", ClientId("client"), "")

  fun getConnection(): ConnectionState = connection

  fun setConnection(connection: ConnectionState) {
    this.connection = connection
  }

  companion object {
    private val instance = ConnectionStates()

    fun getInstance(): ConnectionStates = instance
  }
}

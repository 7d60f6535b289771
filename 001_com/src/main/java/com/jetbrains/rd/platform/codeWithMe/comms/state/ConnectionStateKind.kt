package com.jetbrains.rd.platform.codeWithMe.comms.state

/** The kinds of state a client's connection to its host goes through. */
enum class ConnectionStateKind { Connecting, Connected, Disconnected }

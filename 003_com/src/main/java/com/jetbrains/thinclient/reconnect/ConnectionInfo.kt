package com.jetbrains.thinclient.reconnect

import java.net.URI

/** Where the backend is. */
data class ConnectionInfo(val uri: URI)

package com.jetbrains.thinclient.reconnect

import com.intellij.platform.split.connection.data.ConnectionState
import com.intellij.platform.split.connection.data.ProductInfo
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.security.cert.X509Certificate

/** What a client's session with a backend consists of. */
class ClientContext(
    val lifetime: Lifetime,
    val connection: ConnectionState,
    val connectionParameters: ConnectionParameters,
    val productInfo: ProductInfo,
    val transport: IProtocol,
    val certificate: X509Certificate?,
) {
    val pingTracker = PingTracker()
}

/** The parameters the client connected with. */
class ConnectionParameters(private val sessionId: String, private val projectId: String, val transportKind: String) {
    /** The project the session opened. */
    fun p(): String = projectId

    fun x(): String = sessionId
}

/** The last round-trip times to the backend, directly and through its UI thread, in milliseconds. */
class PingTracker {
    val pingDirect: IProperty<Int> = Property(0)
    val pingUiThread: IProperty<Int> = Property(0)
}

package com.jetbrains.thinclient.reconnect

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket

/** Opens transports to a backend. */
object TransportFactory {
    class Transport(private val address: String?) {
        /** The address the transport connects to. */
        fun x(): String? = address
    }

    fun create(lifetime: Lifetime, info: ConnectionInfo, proxy: String?): Transport =
        Transport(info.uri.takeIf { lifetime.isAlive }?.let { "${it.host}:${it.port}" })
}

/** Finds the services of the running client. */
class ServiceLocator private constructor(private val gateway: String) {
    /** The gateway the client goes through. */
    fun x(): String = gateway

    companion object {
        private val current = ServiceLocator("direct")

        fun current(): ServiceLocator = current
    }
}

/** Probes whether the backend answers at its address while a reconnection runs. */
class ConnectionProbe(info: ConnectionInfo, scope: CoroutineScope) {
    @Volatile
    var reachable: Boolean? = null
        private set

    suspend fun probe(info: ConnectionInfo): Boolean = withContext(Dispatchers.IO) {
        runCatching { Socket().use { it.connect(InetSocketAddress(info.uri.host, info.uri.port), 1_000) } }.isSuccess
    }.also { reachable = it }
}

/** Switches of the connection code for debugging. */
object DebugFlags {
    @Volatile
    var suppressConnectNoLogs: Boolean = false

    @Volatile
    var enabled: Boolean = false
}

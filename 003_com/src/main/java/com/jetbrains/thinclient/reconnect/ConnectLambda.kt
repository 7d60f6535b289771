/*
 * Runs as a suspend block on a coroutine scope and opens a session for the given client context
 * through the connector held in ClientState.
 */
package com.jetbrains.thinclient.reconnect

import com.jetbrains.thinclient.session.SessionConnector
import kotlinx.coroutines.CoroutineScope

internal class ConnectLambda(private val host: ClientContext) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // When this flag is set, invoke returns without connecting and without raising
            // anything.
            if (DebugFlags.suppressConnectNoLogs) return
            SessionConnector.connect(ClientState.connector, host)
        } catch (e: IllegalStateException) {
            throw unwrap(e)
        }
    }

    private fun unwrap(e: IllegalStateException): IllegalStateException = e
}

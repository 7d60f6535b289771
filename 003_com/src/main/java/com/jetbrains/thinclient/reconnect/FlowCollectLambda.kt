/*
 * Builds a flow from the given client state and, only when debug is enabled, maps it through
 * FlowMapper and collects it into the shared CollectorSink.
 */
package com.jetbrains.thinclient.reconnect

import kotlinx.coroutines.CoroutineScope

internal class FlowCollectLambda(private val state: ClientState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once, before the flow is built, so a later change does not affect this
        // run.
        val debug = DebugFlags.enabled

        // the flow is created even when it is not collected
        val flow = ClientState.createFlow(state)

        try {
            if (debug) {
                FlowMapper(flow).collect(CollectorSink.instance)
            }
        } catch (e: IllegalStateException) {
            throw unwrap(e)
        }
    }

    private fun unwrap(e: IllegalStateException): IllegalStateException = e
}

package com.jetbrains.thinclient.reconnect

import com.jetbrains.thinclient.session.SessionConnector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The client's state as its connection code sees it: a name and whether it is connected. */
class ClientState(val name: String) {
    val connected = MutableStateFlow(false)

    companion object {
        /** The connector the client uses. */
        val connector: SessionConnector = SessionConnector()

        fun createFlow(state: ClientState): Flow<Boolean> = state.connected
    }
}

/** Describes the changes of a state flow. */
class FlowMapper(private val flow: Flow<Boolean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.map { if (it) "connected" else "disconnected" }.collect(collector)
}

/** Logs what it collects. */
class CollectorSink private constructor() : FlowCollector<String> {
    val collected = ArrayList<String>()

    override suspend fun emit(value: String) {
        collected.add(value)
    }

    companion object {
        val instance = CollectorSink()
    }
}

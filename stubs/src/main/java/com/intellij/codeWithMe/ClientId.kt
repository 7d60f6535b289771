// Stand-in for the platform's client id: which client (the local one here) a piece of work runs for.
package com.intellij.codeWithMe

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
    companion object {
        private val local = ClientId("Host")

        /** The client of the calling code; the host has only the local one. */
        @JvmStatic
        val current: ClientId get() = local
    }
}

/** Carries the client id into coroutines. */
class ClientIdContextElement(val clientId: ClientId) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ClientIdContextElement>
}

fun ClientId.asContextElement(): CoroutineContext.Element = ClientIdContextElement(this)

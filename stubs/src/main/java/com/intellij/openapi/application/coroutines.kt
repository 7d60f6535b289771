// Stand-in for the platform's coroutine helpers: the UI dispatcher and read actions.
package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The event dispatch thread; the host's main dispatcher runs there. */
@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineDispatcher get() = Dispatchers.Main

/** The stand-in has no read lock: the action runs as it is. */
suspend fun <T> readAction(action: () -> T): T = action()

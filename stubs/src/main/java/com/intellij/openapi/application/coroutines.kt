// Stand-in for the platform's coroutine helpers: the UI dispatcher, modality context and read actions.
package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The UI thread's dispatcher. */
@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineDispatcher get() = Dispatchers.Main

/** The stand-in has one modality: any context element is empty. */
fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext

/** The stand-in has no read lock: the action runs as it is. */
suspend fun <T> readAction(action: () -> T): T = action()

// Stand-in for the platform's UI dispatcher and modality context of coroutines.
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

package com.jetbrains.thinclient.continuation

import kotlin.coroutines.Continuation

/** The connect call in its compiled form: it returns its result, or a marker when it suspended. */
interface ConnectionHandler {
  fun connect(argument: Any?, continuation: Continuation<Any?>): Any?
}

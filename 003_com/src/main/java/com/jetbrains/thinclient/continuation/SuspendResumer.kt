@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State machine for the suspending connect call; label, result and pendingValue carry progress
 * between suspension and resumption.
 */
internal class SuspendResumer(private val handler: ConnectionHandler, continuation: Continuation<Any?>?) :
  ContinuationImpl(continuation) {
  var pendingValue: Any? = null
  var label: Int = 0
  var result: Result<Any?>? = null

  /**
   * Stores the resumed result and re-enters connect with this object, so connect continues from
   * the saved label.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // the high bit marks this call as a resumption of the suspended connect
    this.label = this.label or Integer.MIN_VALUE
    return handler.connect(null, this)
  }
}

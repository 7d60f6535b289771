// Stand-in for the protocol library's call helpers: answers to a callback.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseOnce

/** Starts the call and runs the callback with its answer when it succeeds. */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) =
  start(request).result.adviseOnce(Lifetime.Eternal) { if (it is RdTaskResult.Success) onSuccess(it.value) }

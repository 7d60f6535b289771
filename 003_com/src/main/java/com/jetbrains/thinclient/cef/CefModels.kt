package com.jetbrains.thinclient.cef

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.adviseOnce
import org.cef.network.CefRequest

/** The request as the backend gets it. */
fun CefRequest.toModel(): RdCefRequest =
  RdCefRequest(url, method, referrerURL, LinkedHashMap<String, String>().also { getHeaderMap(it) }.map { (k, v) -> RdCefHeader(k, v) })

/** Starts the call for the lifetime and gives its result to [handler] on the scheduler. */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseOn(
  lifetime: Lifetime, scheduler: IScheduler, request: TReq, handler: (RdTaskResult<TRes>) -> Unit,
) {
  start(lifetime, request).result.adviseOnce(lifetime) { result -> scheduler.queue { handler(result) } }
}

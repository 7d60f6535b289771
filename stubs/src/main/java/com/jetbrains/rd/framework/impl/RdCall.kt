// Stand-in for the protocol library's calls and their tasks.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.ISerializer
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdReactiveBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.adviseOnce
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface IRdTask<T> {
    val result: IOptPropertyView<RdTaskResult<T>>
}

/** A pending answer; the first result set wins. */
class RdTask<T> : IRdTask<T> {
    private val done = AtomicBoolean()
    private val _result = OptProperty<RdTaskResult<T>>()
    override val result: IOptPropertyView<RdTaskResult<T>> get() = _result

    internal fun complete(result: RdTaskResult<T>) {
        if (done.compareAndSet(false, true)) _result.set(result)
    }

    fun set(value: T) = complete(RdTaskResult.Success(value))
    fun setCancelled() = complete(RdTaskResult.Cancelled())
    fun setFault(e: Throwable) = complete(RdTaskResult.Fault(e))

    companion object {
        fun <T> fromResult(value: T) = RdTask<T>().apply { set(value) }
        fun <T> faulted(e: Throwable) = RdTask<T>().apply { setFault(e) }
    }
}

/** How long a synchronous call waits for its answer, in milliseconds. */
class RpcTimeouts(val warnAwaitTime: Long, val errorAwaitTime: Long) {
    companion object {
        val default = RpcTimeouts(200, 30_000)
        val longRunning = RpcTimeouts(10_000, 60_000)
    }
}

/**
 * A call answered in-process by the handler set on it, as the other side would answer it.
 * Requests started before a handler is set wait for it; a request is cancelled when its lifetime ends.
 */
class RdCall<TReq, TRes>(val requestSzr: ISerializer<TReq>, val responseSzr: ISerializer<TRes>) : RdReactiveBase() {
    private class Request<TReq, TRes>(val lifetime: LifetimeDefinition, val value: TReq, val task: RdTask<TRes>)

    private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null
    private val waiting = ArrayList<Request<TReq, TRes>>()

    @JvmName("setAsync")
    fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
        val queued = synchronized(waiting) { this.handler = handler; waiting.toList().also { waiting.clear() } }
        queued.forEach { serve(handler, it) }
    }

    fun set(handler: (TReq) -> TRes) = set { _, request -> RdTask.fromResult(handler(request)) }

    /** Sets the handler, run on the handler's scheduler (at once when none is given). */
    fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>) =
        set { lifetime, request ->
            RdTask<TRes>().also { task ->
                val serve = { serve(handler, Request(lifetime.createNested(), request, task)) }
                handlerScheduler?.queue(serve) ?: serve()
            }
        }

    /** Whether a handler answers the call, as once the other side has bound it. */
    val isHandlerSet: Boolean get() = synchronized(waiting) { handler != null }

    fun start(lifetime: Lifetime, request: TReq): IRdTask<TRes> {
        val task = RdTask<TRes>()
        val call = Request(lifetime.createNested(), request, task)
        call.lifetime.onTermination { task.setCancelled(); synchronized(waiting) { waiting -= call } }
        task.result.adviseOnce(Lifetime.Eternal) { call.lifetime.terminate() }
        val current = synchronized(waiting) { handler.also { if (it == null && call.lifetime.isAlive) waiting += call } }
        if (current != null) serve(current, call)
        return task
    }

    fun start(request: TReq): IRdTask<TRes> = start(Lifetime.Eternal, request)

    /** Answers at once through the handler; throws when no handler is set or no answer comes within the timeouts. */
    fun sync(request: TReq, timeouts: RpcTimeouts? = null): TRes {
        check(isHandlerSet) { "no handler is set" }
        val latch = CountDownLatch(1)
        val task = start(request)
        task.result.adviseOnce(Lifetime.Eternal) { latch.countDown() }
        val limit = (timeouts ?: RpcTimeouts.default).errorAwaitTime
        check(latch.await(limit, TimeUnit.MILLISECONDS)) { "the call got no answer in $limit ms" }
        return task.result.valueOrNull!!.unwrap()
    }

    suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = suspendCancellableCoroutine { cont ->
        val nested = lifetime.createNested()
        cont.invokeOnCancellation { nested.terminate() }
        start(nested, request).result.adviseOnce(Lifetime.Eternal) { result ->
            when (result) {
                is RdTaskResult.Success -> cont.resume(result.value)
                is RdTaskResult.Cancelled -> cont.cancel()
                is RdTaskResult.Fault -> cont.resumeWithException(result.error)
            }
        }
    }

    suspend fun startSuspending(request: TReq): TRes = startSuspending(Lifetime.Eternal, request)

    private fun serve(handler: (Lifetime, TReq) -> RdTask<TRes>, call: Request<TReq, TRes>) {
        if (!call.lifetime.isAlive) return
        val answer = try { handler(call.lifetime, call.value) } catch (e: Throwable) { RdTask.faulted(e) }
        answer.result.adviseOnce(call.lifetime) { call.task.complete(it) }
    }

    override fun deepClone() = RdCall(requestSzr, responseSzr)

    companion object {
        fun <TReq, TRes> read(ctx: SerializationCtx, buffer: AbstractBuffer, requestSzr: ISerializer<TReq>, responseSzr: ISerializer<TRes>) =
            RdCall(requestSzr, responseSzr).withId(RdId.read(buffer))

        fun <TReq, TRes> write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCall<TReq, TRes>) = value.rdid.write(buffer)
    }
}

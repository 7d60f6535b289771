// Stand-in for the protocol library's reactive interfaces and their helpers.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** Something that can be listened to for as long as a lifetime lasts. */
interface ISource<out T> {
    fun advise(lifetime: Lifetime, handler: (@UnsafeVariance T) -> Unit)
}

interface ISignal<T> : ISource<T> {
    fun fire(value: T)
}

/** Advise calls the handler with the current value at once, then with each change; [change] only with changes. */
interface IPropertyView<out T> : ISource<T> {
    val value: T
    val change: ISource<T>

    /** Each value gets a nested lifetime that ends when the value changes (a member, as callers use it unimported). */
    fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) = viewEach(lifetime, handler)
}

interface IProperty<T> : IPropertyView<T> {
    override var value: T
    fun set(value: T)
}

/** A property that may have no value yet; advise fires only once it has one. */
interface IOptPropertyView<out T : Any> : ISource<T> {
    val valueOrNull: T?
    val hasValue: Boolean
    val change: ISource<T>

    fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) = viewEach(lifetime, handler)
}

interface IOptProperty<T : Any> : IOptPropertyView<T> {
    fun set(newValue: T)
}

interface IScheduler {
    fun queue(action: () -> Unit)
    val isActive: Boolean
    fun flush()
}

/** Runs each action at once on the calling thread. */
object SynchronousScheduler : IScheduler {
    override fun queue(action: () -> Unit) = action()
    override val isActive get() = true
    override fun flush() {}
}

fun ISignal<Unit>.fire() = fire(Unit)

/** Calls [handler] until it returns true, then stops listening. */
fun <T> ISource<T>.adviseUntil(lifetime: Lifetime, handler: (T) -> Boolean) {
    if (!lifetime.isAlive) return
    val nested = lifetime.createNested()
    advise(nested) { if (nested.isAlive && handler(it)) nested.terminate() }
}

fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) = adviseUntil(lifetime) { handler(it); true }

fun <T> ISource<T>.adviseEternal(handler: (T) -> Unit) = advise(Lifetime.Eternal, handler)

private fun <T> ISource<T>.viewEach(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
    val lifetimes = SequentialLifetimes(lifetime)
    advise(lifetime) { handler(lifetimes.next(), it) }
}

val <T : Any> IOptPropertyView<T>.valueOrThrow: T get() = valueOrNull ?: throw IllegalStateException("Property has no value")

fun <T : Any> IOptPropertyView<T>.valueOrDefault(default: T): T = valueOrNull ?: default

/** Lets callers import the name; the member answers. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val <T : Any> IOptPropertyView<T>.valueOrNull: T? get() = valueOrNull

/** Lets callers import the name; the member answers. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val <T : Any> IOptPropertyView<T>.hasValue: Boolean get() = hasValue

/** Like view, for the non-null values only; a null value ends the previous value's lifetime. */
fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) =
    view(lifetime) { lt, value -> if (value != null) handler(lt, value) }

val IOptPropertyView<Boolean>.hasTrueValue: Boolean get() = valueOrNull == true

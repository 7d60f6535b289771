// Stand-in for the protocol library's signals and properties.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/** Calls every handler whose lifetime is alive, in the order they were added. */
class Signal<T> : ISignal<T> {
    @Volatile
    private var handlers = emptyList<(T) -> Unit>()

    override fun fire(value: T) = handlers.forEach { it(value) }

    override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
        if (!lifetime.isAlive) return
        val entry: (T) -> Unit = { if (lifetime.isAlive) handler(it) }
        synchronized(this) { handlers = handlers + entry }
        lifetime.onTermination { synchronized(this) { handlers = handlers - entry } }
    }
}

class Property<T>(initial: T) : IProperty<T> {
    private val changes = Signal<T>()
    override val change: ISource<T> get() = changes

    @Volatile
    override var value: T = initial
        set(newValue) {
            if (field == newValue) return
            field = newValue
            changes.fire(newValue)
        }

    override fun set(value: T) { this.value = value }

    override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
        if (!lifetime.isAlive) return
        handler(value)
        changes.advise(lifetime, handler)
    }
}

class OptProperty<T : Any> : IOptProperty<T> {
    private val changes = Signal<T>()
    override val change: ISource<T> get() = changes

    @Volatile
    override var valueOrNull: T? = null
        private set
    override val hasValue get() = valueOrNull != null

    override fun set(newValue: T) {
        if (valueOrNull == newValue) return
        valueOrNull = newValue
        changes.fire(newValue)
    }

    override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
        if (!lifetime.isAlive) return
        valueOrNull?.let(handler)
        changes.advise(lifetime, handler)
    }
}

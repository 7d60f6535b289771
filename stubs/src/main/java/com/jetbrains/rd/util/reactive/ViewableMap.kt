// Stand-in for the protocol library's observable maps.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.AbstractMap.SimpleImmutableEntry
import java.util.Collections

/** A map whose changes can be listened to; advise first replays the current entries as additions. */
interface IViewableMap<K : Any, V : Any> : Map<K, V>, ISource<IViewableMap.Event<K, V>> {
    sealed class Event<K, V>(val key: K) {
        class Add<K, V>(key: K, val newValue: V) : Event<K, V>(key)
        class Update<K, V>(key: K, val oldValue: V, val newValue: V) : Event<K, V>(key)
        class Remove<K, V>(key: K, val oldValue: V) : Event<K, V>(key)

        val newValueOpt: V? get() = when (this) { is Add -> newValue; is Update -> newValue; is Remove -> null }
        val oldValueOpt: V? get() = when (this) { is Add -> null; is Update -> oldValue; is Remove -> oldValue }

        override fun toString() = "${javaClass.simpleName}($key: $oldValueOpt -> $newValueOpt)"
    }

    /** Each entry gets a nested lifetime that ends when the entry is removed or replaced. */
    fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
        val lifetimes = HashMap<K, LifetimeDefinition>()
        advise(lifetime) { event ->
            synchronized(lifetimes) { lifetimes.remove(event.key) }?.terminate()
            val value = event.newValueOpt ?: return@advise
            val nested = lifetime.createNested()
            synchronized(lifetimes) { lifetimes[event.key] = nested }
            handler(nested, SimpleImmutableEntry(event.key, value))
        }
    }

    /** The same, with the entry's key and value. */
    fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) = view(lifetime) { nested, entry: Map.Entry<K, V> -> handler(nested, entry.key, entry.value) }
}

interface IMutableViewableMap<K : Any, V : Any> : MutableMap<K, V>, IViewableMap<K, V>

enum class AddRemove { Add, Remove }

/** Reports a replaced value as a removal of the old one followed by an addition of the new one. */
fun <K : Any, V : Any> IViewableMap<K, V>.adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) =
    advise(lifetime) { event ->
        event.oldValueOpt?.let { handler(AddRemove.Remove, event.key, it) }
        event.newValueOpt?.let { handler(AddRemove.Add, event.key, it) }
    }

/** Keeps insertion order; putting an equal value fires nothing. Changes go through put/remove/clear. */
class ViewableMap<K : Any, V : Any> : AbstractMutableMap<K, V>(), IMutableViewableMap<K, V> {
    private val map = LinkedHashMap<K, V>()
    private val changes = Signal<IViewableMap.Event<K, V>>()

    override val size get() = map.size
    override fun get(key: K) = map[key]
    override fun containsKey(key: K) = map.containsKey(key)
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = Collections.unmodifiableMap(map).entries

    override fun put(key: K, value: V): V? {
        val old = map.put(key, value)
        when {
            old == null -> changes.fire(IViewableMap.Event.Add(key, value))
            old != value -> changes.fire(IViewableMap.Event.Update(key, old, value))
        }
        return old
    }

    override fun remove(key: K): V? = map.remove(key)?.also { changes.fire(IViewableMap.Event.Remove(key, it)) }

    override fun clear() = map.keys.toList().forEach { remove(it) }

    override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) {
        if (!lifetime.isAlive) return
        map.entries.toList().forEach { (k, v) -> handler(IViewableMap.Event.Add(k, v)) }
        changes.advise(lifetime, handler)
    }
}

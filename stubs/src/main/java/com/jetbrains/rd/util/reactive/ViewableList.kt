// Stand-in for the protocol library's observable lists.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/** A list whose changes can be listened to; advise first replays the current elements as additions. */
interface IViewableList<V : Any> : List<V>, ISource<IViewableList.Event<V>> {
    sealed class Event<V>(val index: Int) {
        class Add<V>(index: Int, val newValue: V) : Event<V>(index)
        class Update<V>(index: Int, val oldValue: V, val newValue: V) : Event<V>(index)
        class Remove<V>(index: Int, val oldValue: V) : Event<V>(index)

        val newValueOpt: V? get() = when (this) { is Add -> newValue; is Update -> newValue; is Remove -> null }
        val oldValueOpt: V? get() = when (this) { is Add -> null; is Update -> oldValue; is Remove -> oldValue }

        override fun toString() = "${javaClass.simpleName}($index: $oldValueOpt -> $newValueOpt)"
    }
}

interface IMutableViewableList<V : Any> : MutableList<V>, IViewableList<V>

/** Every change (including those through iterators and sub-lists) goes through add/set/removeAt and is reported. */
class ViewableList<V : Any> : AbstractMutableList<V>(), IMutableViewableList<V> {
    private val list = ArrayList<V>()
    private val changes = Signal<IViewableList.Event<V>>()

    override val size get() = list.size
    override fun get(index: Int) = list[index]

    override fun add(index: Int, element: V) {
        list.add(index, element)
        changes.fire(IViewableList.Event.Add(index, element))
    }

    override fun removeAt(index: Int): V = list.removeAt(index).also { changes.fire(IViewableList.Event.Remove(index, it)) }

    override fun set(index: Int, element: V): V =
        list.set(index, element).also { if (it != element) changes.fire(IViewableList.Event.Update(index, it, element)) }

    override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<V>) -> Unit) {
        if (!lifetime.isAlive) return
        list.toList().forEachIndexed { i, v -> handler(IViewableList.Event.Add(i, v)) }
        changes.advise(lifetime, handler)
    }
}

// Stand-in for the protocol library's reactive entities (properties, signals, maps, lists).
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.ISerializer
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdReactiveBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.reactive.IMutableViewableList
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print

/** A property of a model; written as its id and current value. */
class RdProperty<T>(defaultValue: T, val valueSerializer: ISerializer<T>) : RdReactiveBase(), IProperty<T> by Property(defaultValue) {
    var optimizeNested: Boolean = false

    override fun print(printer: PrettyPrinter) = value.print(printer)

    override fun deepClone() = RdProperty(value.deepClonePolymorphic(), valueSerializer)

    companion object {
        fun <T> read(ctx: SerializationCtx, buffer: AbstractBuffer, valueSerializer: ISerializer<T>): RdProperty<T> {
            val id = RdId.read(buffer)
            return RdProperty(valueSerializer.read(ctx, buffer), valueSerializer).withId(id)
        }

        fun <T> write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdProperty<T>) {
            value.rdid.write(buffer)
            value.valueSerializer.write(ctx, buffer, value.value)
        }
    }
}

/** A property of a model that may have no value yet; written as its id, whether it has a value, and the value. */
class RdOptionalProperty<T : Any>(val valueSerializer: ISerializer<T>) : RdReactiveBase(), IOptProperty<T> by OptProperty() {
    constructor(valueSerializer: ISerializer<T>, defaultValue: T) : this(valueSerializer) {
        set(defaultValue)
    }

    var optimizeNested: Boolean = false

    override fun print(printer: PrettyPrinter) = valueOrNull?.print(printer) ?: printer.print("<not initialized>")

    override fun deepClone() = RdOptionalProperty(valueSerializer).also { c -> valueOrNull?.let { c.set(it.deepClonePolymorphic()) } }

    companion object {
        fun <T : Any> read(ctx: SerializationCtx, buffer: AbstractBuffer, valueSerializer: ISerializer<T>): RdOptionalProperty<T> {
            val id = RdId.read(buffer)
            val property = RdOptionalProperty(valueSerializer).withId(id)
            buffer.readNullable { valueSerializer.read(ctx, buffer) }?.let(property::set)
            return property
        }

        fun <T : Any> write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdOptionalProperty<T>) {
            value.rdid.write(buffer)
            buffer.writeNullable(value.valueOrNull) { value.valueSerializer.write(ctx, buffer, it) }
        }
    }
}

/** A signal of a model; written as its id. */
class RdSignal<T>(val valueSerializer: ISerializer<T>) : RdReactiveBase(), ISignal<T> by Signal() {
    override fun deepClone() = RdSignal(valueSerializer)

    companion object {
        fun <T> read(ctx: SerializationCtx, buffer: AbstractBuffer, valueSerializer: ISerializer<T>) =
            RdSignal(valueSerializer).withId(RdId.read(buffer))

        fun <T> write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdSignal<T>) = value.rdid.write(buffer)
    }
}

/** A map of a model; written as its id and entries. */
class RdMap<K : Any, V : Any>(val keySzr: ISerializer<K>, val valSzr: ISerializer<V>) :
    RdReactiveBase(), IMutableViewableMap<K, V> by ViewableMap() {
    var optimizeNested: Boolean = false

    override fun print(printer: PrettyPrinter) {
        printer.print("[")
        printer.indent { forEach { (k, v) -> println(); k.print(this); print(" => "); v.print(this) } }
        if (isNotEmpty()) printer.println()
        printer.print("]")
    }

    override fun deepClone() = RdMap(keySzr, valSzr).also { c -> forEach { (k, v) -> c[k] = v.deepClonePolymorphic() } }

    companion object {
        fun <K : Any, V : Any> read(ctx: SerializationCtx, buffer: AbstractBuffer, keySzr: ISerializer<K>, valSzr: ISerializer<V>): RdMap<K, V> {
            val map = RdMap(keySzr, valSzr).withId(RdId.read(buffer))
            buffer.readList { keySzr.read(ctx, buffer) to valSzr.read(ctx, buffer) }.forEach { (k, v) -> map[k] = v }
            return map
        }

        fun <K : Any, V : Any> write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdMap<K, V>) {
            value.rdid.write(buffer)
            buffer.writeList(value.entries.toList()) { (k, v) -> value.keySzr.write(ctx, buffer, k); value.valSzr.write(ctx, buffer, v) }
        }
    }
}

/** A list of a model; written as its id and elements. */
class RdList<V : Any>(val valSzr: ISerializer<V>) : RdReactiveBase(), IMutableViewableList<V> by ViewableList() {
    var optimizeNested: Boolean = false

    override fun print(printer: PrettyPrinter) = toList().print(printer)

    override fun deepClone() = RdList(valSzr).also { c -> forEach { c.add(it.deepClonePolymorphic()) } }

    companion object {
        fun <V : Any> read(ctx: SerializationCtx, buffer: AbstractBuffer, valSzr: ISerializer<V>): RdList<V> {
            val list = RdList(valSzr).withId(RdId.read(buffer))
            list.addAll(buffer.readList { valSzr.read(ctx, buffer) })
            return list
        }

        fun <V : Any> write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdList<V>) {
            value.rdid.write(buffer)
            buffer.writeList(value.toList()) { value.valSzr.write(ctx, buffer, it) }
        }
    }
}

// Stand-in for the protocol library's serializers and their registry.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

interface ISerializer<T> {
    fun read(ctx: SerializationCtx, buffer: AbstractBuffer): T
    fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: T)
}

/** A serializer of one type, known in a registry by [id]. */
interface IMarshaller<T : Any> : ISerializer<T> {
    val _type: KClass<*>
    val id: RdId get() = RdId(_type.simpleName.orEmpty().fold(19L) { h, c -> h * 31 + c.code })
}

class SerializationCtx(val serializers: ISerializers)

interface ISerializers {
    fun <T : Any> register(serializer: IMarshaller<T>)
    fun <T> readPolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer): T?
    fun <T : Any> writePolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer, value: T?)
    fun <T : Any> get(id: RdId): IMarshaller<T>?
}

/** Marshallers by id and by class; polymorphic values are written as their marshaller's id, then the value. */
class Serializers : ISerializers {
    private val byId = ConcurrentHashMap<RdId, IMarshaller<*>>()
    private val byClass = ConcurrentHashMap<KClass<*>, IMarshaller<*>>()

    override fun <T : Any> register(serializer: IMarshaller<T>) {
        val known = byId.putIfAbsent(serializer.id, serializer)
        check(known == null || known._type == serializer._type) {
            "Id ${serializer.id} of ${serializer._type} is already taken by ${known?._type}"
        }
        byClass.putIfAbsent(serializer._type, serializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(id: RdId) = byId[id] as IMarshaller<T>?

    /** The marshaller of [type] or of its nearest registered superclass. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> find(type: Class<*>): IMarshaller<T>? =
        generateSequence(type) { it.superclass }.firstNotNullOfOrNull { byClass[it.kotlin] } as IMarshaller<T>?

    @Suppress("UNCHECKED_CAST")
    override fun <T> readPolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer): T? {
        val id = RdId.read(buffer)
        if (id == RdId.Null) return null
        val marshaller = byId[id] ?: error("No serializer is registered for $id")
        return marshaller.read(ctx, buffer) as T
    }

    override fun <T : Any> writePolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer, value: T?) {
        if (value == null) return RdId.Null.write(buffer)
        val marshaller = find<T>(value.javaClass) ?: error("No serializer is registered for ${value.javaClass.name}")
        marshaller.id.write(buffer)
        marshaller.write(ctx, buffer, value)
    }
}

/** Writes through the registry when the value's class is registered there, else through [declared]. */
class AbstractPolymorphic<T : Any>(val declared: ISerializer<T>) : ISerializer<T> {
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): T {
        val id = RdId.read(buffer)
        if (id == RdId.Null) return declared.read(ctx, buffer)
        return ctx.serializers.get<T>(id)?.read(ctx, buffer) ?: error("No serializer is registered for $id")
    }

    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: T) {
        val marshaller = (ctx.serializers as? Serializers)?.find<T>(value.javaClass)
        (marshaller?.id ?: RdId.Null).write(buffer)
        (marshaller ?: declared).write(ctx, buffer, value)
    }
}

object FrameworkMarshallers {
    @PublishedApi
    internal inline fun <reified T : Any> marshaller(
        crossinline read: AbstractBuffer.() -> T,
        crossinline write: AbstractBuffer.(T) -> Unit
    ): IMarshaller<T> = object : IMarshaller<T> {
        override val _type = T::class
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = buffer.read()
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: T) = buffer.write(value)
    }

    val Int = marshaller(AbstractBuffer::readInt, AbstractBuffer::writeInt)
    val Long = marshaller(AbstractBuffer::readLong, AbstractBuffer::writeLong)
    val Bool = marshaller(AbstractBuffer::readBoolean, AbstractBuffer::writeBoolean)
    val Byte = marshaller(AbstractBuffer::readByte, AbstractBuffer::writeByte)
    val Double = marshaller(AbstractBuffer::readDouble, AbstractBuffer::writeDouble)
    val String = marshaller(AbstractBuffer::readString, AbstractBuffer::writeString)
    val Void = marshaller<Unit>({}, {})
    val ByteArray = marshaller(AbstractBuffer::readByteArray, AbstractBuffer::writeByteArray)

    inline fun <reified T : Enum<T>> enum(): IMarshaller<T> = marshaller({ readEnum<T>() }, { writeEnum(it) })
}

fun <T : Any> ISerializer<T>.nullable(): ISerializer<T?> = object : ISerializer<T?> {
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = buffer.readNullable { this@nullable.read(ctx, buffer) }
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: T?) =
        buffer.writeNullable(value) { this@nullable.write(ctx, buffer, it) }
}

fun <T> ISerializer<T>.list(): ISerializer<List<T>> = object : ISerializer<List<T>> {
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = buffer.readList { this@list.read(ctx, buffer) }
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: List<T>) =
        buffer.writeList(value) { this@list.write(ctx, buffer, it) }
}

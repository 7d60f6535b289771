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

/** The declaration of an abstract type: reads an instance of a subtype this side does not know. */
interface IAbstractDeclaration<T> {
    fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): T
}

/** An instance of an unknown subtype; it is written back under the id it came with. */
interface IUnknownInstance {
    val unknownId: RdId
}

/** Polymorphic values are written as their type id, the size of their payload, then the payload. */
interface ISerializers {
    fun <T : Any> register(serializer: IMarshaller<T>)
    fun <T : Any> get(id: RdId): IMarshaller<T>?
    fun <T> readPolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer, abstractDeclaration: IAbstractDeclaration<T>? = null): T?
    fun <T : Any> writePolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer, value: T?)

    fun <T : Any> readPolymorphic(ctx: SerializationCtx, buffer: AbstractBuffer, abstractDeclaration: IAbstractDeclaration<T>? = null): T =
        readPolymorphicNullable(ctx, buffer, abstractDeclaration) ?: error("A polymorphic value is null")

    fun <T : Any> writePolymorphic(ctx: SerializationCtx, buffer: AbstractBuffer, value: T) = writePolymorphicNullable(ctx, buffer, value)
}

/** Marshallers by id and by class. */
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

    /** An id with no marshaller is read by [abstractDeclaration] as an unknown instance. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> readPolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer, abstractDeclaration: IAbstractDeclaration<T>?): T? {
        val id = RdId.read(buffer)
        if (id == RdId.Null) return null
        val size = buffer.readInt()
        val marshaller = byId[id]
        return when {
            marshaller != null -> marshaller.read(ctx, buffer) as T
            abstractDeclaration != null -> abstractDeclaration.readUnknownInstance(ctx, buffer, id, size)
            else -> error("No serializer is registered for $id")
        }
    }

    override fun <T : Any> writePolymorphicNullable(ctx: SerializationCtx, buffer: AbstractBuffer, value: T?) {
        if (value == null) return RdId.Null.write(buffer)
        val marshaller = find<T>(value.javaClass) ?: error("No serializer is registered for ${value.javaClass.name}")
        (if (value is IUnknownInstance) value.unknownId else marshaller.id).write(buffer)
        val sizePosition = buffer.position
        buffer.writeInt(0)
        marshaller.write(ctx, buffer, value)
        val end = buffer.position
        buffer.position = sizePosition
        buffer.writeInt(end - sizePosition - 4)
        buffer.position = end
    }
}

/** Reads and writes values of an abstract type through the registry. */
class AbstractPolymorphic<T : Any>(val declaration: IAbstractDeclaration<T>) : ISerializer<T> {
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): T = ctx.serializers.readPolymorphic(ctx, buffer, declaration)
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: T) = ctx.serializers.writePolymorphic(ctx, buffer, value)
}

/** A marshaller made of a reader and a writer. */
class UniversalMarshaller<T : Any>(
    override val _type: KClass<*>,
    private val reader: (AbstractBuffer) -> T,
    private val writer: (AbstractBuffer, T) -> Unit
) : IMarshaller<T> {
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = reader(buffer)
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: T) = writer(buffer, value)
}

object FrameworkMarshallers {
    fun <T : Any> create(type: KClass<T>, reader: (AbstractBuffer) -> T, writer: (AbstractBuffer, T) -> Unit) =
        UniversalMarshaller(type, reader, writer)

    @PublishedApi
    internal inline fun <reified T : Any> marshaller(noinline read: (AbstractBuffer) -> T, noinline write: (AbstractBuffer, T) -> Unit) =
        create(T::class, read, write)

    val Int = marshaller(AbstractBuffer::readInt, AbstractBuffer::writeInt)
    val Long = marshaller(AbstractBuffer::readLong, AbstractBuffer::writeLong)
    val Bool = marshaller(AbstractBuffer::readBoolean, AbstractBuffer::writeBoolean)
    val Byte = marshaller(AbstractBuffer::readByte, AbstractBuffer::writeByte)
    val Double = marshaller(AbstractBuffer::readDouble, AbstractBuffer::writeDouble)
    val String = marshaller(AbstractBuffer::readString, AbstractBuffer::writeString)
    val Void = marshaller<Unit>({}, { _, _ -> })
    val ByteArray = marshaller(AbstractBuffer::readByteArray, AbstractBuffer::writeByteArray)

    inline fun <reified T : Enum<T>> enum(): UniversalMarshaller<T> = marshaller({ it.readEnum<T>() }, { b, v -> b.writeEnum(v) })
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

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.ISerializer
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.framework.UnsafeBuffer

/** Writes values through a serializer and reads them back, as the other side of the protocol would. */
class Wire(val serializers: ISerializers = Serializers()) {
    val ctx = SerializationCtx(serializers)

    fun <T> bytes(serializer: ISerializer<T>, value: T): ByteArray =
        UnsafeBuffer().also { serializer.write(ctx, it, value) }.let { it.getArray().copyOf(it.position) }

    fun <T> read(serializer: ISerializer<T>, bytes: ByteArray): T {
        val buffer = UnsafeBuffer().also { it.writeByteArrayRaw(bytes); it.rewind() }
        return serializer.read(ctx, buffer).also { check(buffer.position == bytes.size) { "${bytes.size - buffer.position} bytes left unread" } }
    }

    fun <T> roundTrip(serializer: ISerializer<T>, value: T): T = read(serializer, bytes(serializer, value))
}

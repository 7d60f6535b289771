package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.ISerializer
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.framework.UnsafeBuffer
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals

/** Writes values through a serializer and reads them back, as the other side of the protocol would. */
class Wire(val serializers: ISerializers = Serializers().also { IdeRoot.register(it) }) {
    val ctx = SerializationCtx(serializers)

    fun <T> bytes(serializer: ISerializer<T>, value: T): ByteArray = written { serializer.write(ctx, this, value) }

    fun <T> read(serializer: ISerializer<T>, bytes: ByteArray): T {
        val buffer = UnsafeBuffer().also { it.writeByteArrayRaw(bytes); it.rewind() }
        return serializer.read(ctx, buffer).also { check(buffer.position == bytes.size) { "${bytes.size - buffer.position} bytes left unread" } }
    }

    fun <T> roundTrip(serializer: ISerializer<T>, value: T): T = read(serializer, bytes(serializer, value))

    /**
     * Reads a value of a subtype no side registered (type id 4242, payload written by [payload]) as the
     * declaration's holder, and checks that the holder is written back byte for byte.
     */
    fun <T : Any> keepsUnknown(declaration: IAbstractDeclaration<T>, payload: AbstractBuffer.() -> Unit): T {
        val body = written(payload)
        val sent = written { UNKNOWN.write(this); writeInt(body.size); writeByteArrayRaw(body) }
        val held = read(AbstractPolymorphic(declaration), sent)
        assertEquals(UNKNOWN, (held as IUnknownInstance).unknownId)
        assertArrayEquals(sent, bytes(AbstractPolymorphic(declaration), held))
        return held
    }

    companion object {
        val UNKNOWN = RdId(4242)

        fun written(write: AbstractBuffer.() -> Unit): ByteArray = UnsafeBuffer().apply(write).let { it.getArray().copyOf(it.position) }
    }
}

package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * The kind of a key event.
 */
enum class BeKeyEventType {
    Typed,
    Pressed,
    Released;

    companion object : IMarshaller<BeKeyEventType> {
        override val _type: KClass<BeKeyEventType> = BeKeyEventType::class
        override val id: RdId get() = RdId(-6798787927015847646L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeKeyEventType = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeKeyEventType) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<BeKeyEventType> = FrameworkMarshallers.enum<BeKeyEventType>()
    }
}

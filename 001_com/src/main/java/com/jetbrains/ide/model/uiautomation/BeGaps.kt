package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * The gaps around a text: the component's own, or none.
 */
enum class BeGaps {
    DEFAULT,
    EMPTY;

    companion object : IMarshaller<BeGaps> {
        override val _type: KClass<BeGaps> = BeGaps::class
        override val id: RdId get() = RdId(7120817130357231257L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeGaps = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeGaps) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<BeGaps> = FrameworkMarshallers.enum<BeGaps>()
    }
}

package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * Which size of a component a size constraint sets.
 */
enum class BeSizeKind {
    Minimum,
    Preferred,
    Maximum;

    companion object : IMarshaller<BeSizeKind> {
        override val _type: KClass<BeSizeKind> = BeSizeKind::class
        override val id: RdId get() = RdId(5857111551718200184L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeSizeKind = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeSizeKind) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<BeSizeKind> = FrameworkMarshallers.enum<BeSizeKind>()
    }
}

package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/**
 * The style of a control's font.
 */
enum class BeFontStyle {
    Plain,
    Bold,
    Italic;

    companion object : IMarshaller<BeFontStyle> {
        override val _type: KClass<BeFontStyle> = BeFontStyle::class
        override val id: RdId get() = RdId(3762261866175828177L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeFontStyle = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeFontStyle) { marshaller.write(ctx, buffer, value) }

        val marshaller: UniversalMarshaller<BeFontStyle> = FrameworkMarshallers.enum<BeFontStyle>()
    }
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import kotlin.reflect.KClass

/**
 * How a part of a debugger value is drawn.
 */
enum class ValuePresentationPartKind {
    Default,
    Comment,
    String,
    Error,
    Numerical,
    Keyword,
    SpecialSymbol;
    
    companion object : IMarshaller<ValuePresentationPartKind> {
        val marshaller = FrameworkMarshallers.enum<ValuePresentationPartKind>()
        
        override val _type: KClass<ValuePresentationPartKind> = ValuePresentationPartKind::class
        override val id: RdId get() = RdId(2889749406344261095L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ValuePresentationPartKind = marshaller.read(ctx, buffer)
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ValuePresentationPartKind) = marshaller.write(ctx, buffer, value)
    }
}

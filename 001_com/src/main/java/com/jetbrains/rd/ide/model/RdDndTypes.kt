package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

/** Whether a drop moves or copies. */
enum class RdDndActionType {
    Move,
    Copy;

    companion object : IMarshaller<RdDndActionType> {
        val marshaller: UniversalMarshaller<RdDndActionType> = FrameworkMarshallers.enum<RdDndActionType>()
        override val _type: KClass<RdDndActionType> = RdDndActionType::class
        override val id: RdId get() = RdId(-1955328371213522402L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDndActionType = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDndActionType) = marshaller.write(ctx, buffer, value)
    }
}

/** Where a drop lands relative to its target: into it, before it or after it. */
enum class RdDndOrderType {
    None,
    Before,
    After;

    companion object : IMarshaller<RdDndOrderType> {
        val marshaller: UniversalMarshaller<RdDndOrderType> = FrameworkMarshallers.enum<RdDndOrderType>()
        override val _type: KClass<RdDndOrderType> = RdDndOrderType::class
        override val id: RdId get() = RdId(5317090712011632330L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDndOrderType = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDndOrderType) = marshaller.write(ctx, buffer, value)
    }
}

/** Which drops a target takes: into it only, or also before and after it. */
enum class RdDndTargetType {
    Default,
    Ordered,
    OrderedAndInto;

    companion object : IMarshaller<RdDndTargetType> {
        val marshaller: UniversalMarshaller<RdDndTargetType> = FrameworkMarshallers.enum<RdDndTargetType>()
        override val _type: KClass<RdDndTargetType> = RdDndTargetType::class
        override val id: RdId get() = RdId(-6987052390217306113L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDndTargetType = marshaller.read(ctx, buffer)
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDndTargetType) = marshaller.write(ctx, buffer, value)
    }
}

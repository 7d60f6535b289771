package com.jetbrains.ide.model.loggers

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * An exception as it crosses the protocol: its class name, messages, stack trace and, nested in
 * the same form, its cause.
 */
data class RdThrowable (
    val message: String?,
    val localizedMessage: String?,
    val classFqn: String,
    val stackTrace: List<RdStackTraceElement>,
    val cause: RdThrowable?
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdThrowable> {
        override val _type: KClass<RdThrowable> = RdThrowable::class
        override val id: RdId get() = RdId(-7704574190876195646)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdThrowable  {
            val message = buffer.readNullable { buffer.readString() }
            val localizedMessage = buffer.readNullable { buffer.readString() }
            val classFqn = buffer.readString()
            val stackTrace = buffer.readList { RdStackTraceElement.read(ctx, buffer) }
            val cause = buffer.readNullable { RdThrowable.read(ctx, buffer) }
            return RdThrowable(message, localizedMessage, classFqn, stackTrace, cause)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdThrowable)  {
            buffer.writeNullable(value.message) { buffer.writeString(it) }
            buffer.writeNullable(value.localizedMessage) { buffer.writeString(it) }
            buffer.writeString(value.classFqn)
            buffer.writeList(value.stackTrace) { v -> RdStackTraceElement.write(ctx, buffer, v) }
            buffer.writeNullable(value.cause) { RdThrowable.write(ctx, buffer, it) }
        }
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdThrowable
        
        if (message != other.message) return false
        if (localizedMessage != other.localizedMessage) return false
        if (classFqn != other.classFqn) return false
        if (stackTrace != other.stackTrace) return false
        if (cause != other.cause) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + if (message != null) message.hashCode() else 0
        __r = __r*31 + if (localizedMessage != null) localizedMessage.hashCode() else 0
        __r = __r*31 + classFqn.hashCode()
        __r = __r*31 + stackTrace.hashCode()
        __r = __r*31 + if (cause != null) cause.hashCode() else 0
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdThrowable (")
        printer.indent {
            print("message = "); message.print(printer); println()
            print("localizedMessage = "); localizedMessage.print(printer); println()
            print("classFqn = "); classFqn.print(printer); println()
            print("stackTrace = "); stackTrace.print(printer); println()
            print("cause = "); cause.print(printer); println()
        }
        printer.print(")")
    }
}

package com.jetbrains.rider.model.debuggerWorker

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A stack frame of the debuggee.
 */
class StackFrameProxy (
    val sourcePosition: SourcePositionProxy?,
    val hasExternalSource: Boolean
) : IPrintable {
    //companion
    
    companion object : IMarshaller<StackFrameProxy> {
        override val _type: KClass<StackFrameProxy> = StackFrameProxy::class
        override val id: RdId get() = RdId(6336227538785554080L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): StackFrameProxy  {
            val sourcePosition = buffer.readNullable { SourcePositionProxy.read(ctx, buffer) }
            val hasExternalSource = buffer.readBool()
            return StackFrameProxy(sourcePosition, hasExternalSource)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: StackFrameProxy)  {
            buffer.writeNullable(value.sourcePosition) { SourcePositionProxy.write(ctx, buffer, it) }
            buffer.writeBool(value.hasExternalSource)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as StackFrameProxy
        
        if (sourcePosition != other.sourcePosition) return false
        if (hasExternalSource != other.hasExternalSource) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + (if (sourcePosition != null) sourcePosition.hashCode() else 0)
        __r = __r*31 + hasExternalSource.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("StackFrameProxy (")
        printer.indent {
            print("sourcePosition = "); sourcePosition.print(printer); println()
            print("hasExternalSource = "); hasExternalSource.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

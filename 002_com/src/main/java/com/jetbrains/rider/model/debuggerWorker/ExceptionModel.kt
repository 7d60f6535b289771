package com.jetbrains.rider.model.debuggerWorker

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * An exception thrown in the debuggee: its type and its full text.
 */
class ExceptionModel (
    val type: String,
    val fullInfo: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<ExceptionModel> {
        override val _type: KClass<ExceptionModel> = ExceptionModel::class
        override val id: RdId get() = RdId(1054415998430514928L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ExceptionModel  {
            val type = buffer.readString()
            val fullInfo = buffer.readString()
            return ExceptionModel(type, fullInfo)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ExceptionModel)  {
            buffer.writeString(value.type)
            buffer.writeString(value.fullInfo)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as ExceptionModel
        
        if (type != other.type) return false
        if (fullInfo != other.fullInfo) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + type.hashCode()
        __r = __r*31 + fullInfo.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ExceptionModel (")
        printer.indent {
            print("type = "); type.print(printer); println()
            print("fullInfo = "); fullInfo.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

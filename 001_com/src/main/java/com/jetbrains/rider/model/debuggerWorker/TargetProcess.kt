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
 * The debuggee the worker is ready to debug. A processId of -1 means the worker does not know it.
 */
data class TargetProcess (
    val processId: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<TargetProcess> {
        override val _type: KClass<TargetProcess> = TargetProcess::class
        override val id: RdId get() = RdId(7412009733164262148)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TargetProcess  {
            val processId = buffer.readInt()
            return TargetProcess(processId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TargetProcess)  {
            buffer.writeInt(value.processId)
        }
        
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as TargetProcess
        
        if (processId != other.processId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + processId.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TargetProcess (")
        printer.indent {
            print("processId = "); processId.print(printer); println()
        }
        printer.print(")")
    }
}

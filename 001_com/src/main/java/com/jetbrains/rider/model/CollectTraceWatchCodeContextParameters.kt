package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Expression of a trace watch whose code context is asked for.
 */
data class CollectTraceWatchCodeContextParameters (
    val expression: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<CollectTraceWatchCodeContextParameters> {
        override val _type: KClass<CollectTraceWatchCodeContextParameters> = CollectTraceWatchCodeContextParameters::class
        override val id: RdId get() = RdId(-747128153985131111L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CollectTraceWatchCodeContextParameters  {
            val expression = buffer.readString()
            return CollectTraceWatchCodeContextParameters(expression)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CollectTraceWatchCodeContextParameters)  {
            buffer.writeString(value.expression)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CollectTraceWatchCodeContextParameters (")
        printer.indent {
            print("expression = "); expression.print(printer); println()
        }
        printer.print(")")
    }
}

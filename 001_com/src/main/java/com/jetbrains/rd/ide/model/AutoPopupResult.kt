package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Outcome of an automatic completion popup: whether it was shown, and with how many items.
 */
data class AutoPopupResult (
    val shown: Boolean,
    val itemCount: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<AutoPopupResult> {
        override val _type: KClass<AutoPopupResult> = AutoPopupResult::class
        override val id: RdId get() = RdId(5029809644443054772L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): AutoPopupResult  {
            val shown = buffer.readBool()
            val itemCount = buffer.readInt()
            return AutoPopupResult(shown, itemCount)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: AutoPopupResult)  {
            buffer.writeBool(value.shown)
            buffer.writeInt(value.itemCount)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("AutoPopupResult (")
        printer.indent {
            print("shown = "); shown.print(printer); println()
            print("itemCount = "); itemCount.print(printer); println()
        }
        printer.print(")")
    }
}

package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The settings layer selected in the layers dialog.
 */
class RdSelectedLayerConstant (
    val layerId: String
) : com.jetbrains.rd.ide.model.RdDataConstant() {
    //companion
    
    companion object : IMarshaller<RdSelectedLayerConstant> {
        override val _type: KClass<RdSelectedLayerConstant> = RdSelectedLayerConstant::class
        override val id: RdId get() = RdId(8444331534532079845L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdSelectedLayerConstant  {
            val layerId = buffer.readString()
            return RdSelectedLayerConstant(layerId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdSelectedLayerConstant)  {
            buffer.writeString(value.layerId)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdSelectedLayerConstant
        
        if (layerId != other.layerId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + layerId.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdSelectedLayerConstant (")
        printer.indent {
            print("layerId = "); layerId.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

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
 * Inspection tree group with its own name.
 */
class InspectionCustomGroupModel (
    val name: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<InspectionCustomGroupModel> {
        override val _type: KClass<InspectionCustomGroupModel> = InspectionCustomGroupModel::class
        override val id: RdId get() = RdId(5063772620671306859L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): InspectionCustomGroupModel  {
            val name = buffer.readString()
            return InspectionCustomGroupModel(name)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: InspectionCustomGroupModel)  {
            buffer.writeString(value.name)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as InspectionCustomGroupModel
        
        if (name != other.name) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + name.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("InspectionCustomGroupModel (")
        printer.indent {
            print("name = "); name.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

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
 * Inspection tree group of one severity.
 */
class InspectionSeverityGroupModel (
    val groupName: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<InspectionSeverityGroupModel> {
        override val _type: KClass<InspectionSeverityGroupModel> = InspectionSeverityGroupModel::class
        override val id: RdId get() = RdId(2999875424917251193L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): InspectionSeverityGroupModel  {
            val groupName = buffer.readString()
            return InspectionSeverityGroupModel(groupName)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: InspectionSeverityGroupModel)  {
            buffer.writeString(value.groupName)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as InspectionSeverityGroupModel
        
        if (groupName != other.groupName) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + groupName.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("InspectionSeverityGroupModel (")
        printer.indent {
            print("groupName = "); groupName.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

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
 * Inspection tree group of one language.
 */
class InspectionLanguageGroupModel (
    val language: RdLanguageModel
) : IPrintable {
    //companion
    
    companion object : IMarshaller<InspectionLanguageGroupModel> {
        override val _type: KClass<InspectionLanguageGroupModel> = InspectionLanguageGroupModel::class
        override val id: RdId get() = RdId(683789700392819170L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): InspectionLanguageGroupModel  {
            val language = RdLanguageModel.read(ctx, buffer)
            return InspectionLanguageGroupModel(language)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: InspectionLanguageGroupModel)  {
            RdLanguageModel.write(ctx, buffer, value.language)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as InspectionLanguageGroupModel
        
        if (language != other.language) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + language.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("InspectionLanguageGroupModel (")
        printer.indent {
            print("language = "); language.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

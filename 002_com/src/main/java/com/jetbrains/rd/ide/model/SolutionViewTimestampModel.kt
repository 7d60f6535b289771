package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The action started in the solution view.
 */
class SolutionViewTimestampModel (
) : ActionTimestampModel() {
    //companion
    
    companion object : IMarshaller<SolutionViewTimestampModel> {
        override val _type: KClass<SolutionViewTimestampModel> = SolutionViewTimestampModel::class
        override val id: RdId get() = RdId(3471241263901384176L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SolutionViewTimestampModel  {
            return SolutionViewTimestampModel()
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SolutionViewTimestampModel)  {
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as SolutionViewTimestampModel
        
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("SolutionViewTimestampModel (")
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Marks an action context that came from the solution view.
 */
class RdSolutionViewConstant (
) : com.jetbrains.rd.ide.model.RdDataConstant() {
    //companion
    
    companion object : IMarshaller<RdSolutionViewConstant> {
        override val _type: KClass<RdSolutionViewConstant> = RdSolutionViewConstant::class
        override val id: RdId get() = RdId(2437370668928837233L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdSolutionViewConstant  {
            return RdSolutionViewConstant()
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdSolutionViewConstant)  {
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdSolutionViewConstant
        
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdSolutionViewConstant (")
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

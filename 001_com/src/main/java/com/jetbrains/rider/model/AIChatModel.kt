package com.jetbrains.rider.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Solution extension of the assistant chat; it holds no members of its own.
 */
class AIChatModel internal constructor(
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        const val serializationHash = -6210349781923558341L
        
    }
    override val serializersOwner: ISerializersOwner get() = AIChatModel
    override val serializationHash: Long get() = AIChatModel.serializationHash
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("AIChatModel (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): AIChatModel   {
        return AIChatModel(
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

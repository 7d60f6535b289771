package com.jetbrains.rider.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * The unit-testing model of the solution.
 */
class RdUnitTestHost private constructor(
    val sessionManager: RdUnitTestSessionManager
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
            serializers.register(RdUnitTestSessionManager)
        }
        
        const val serializationHash = -6420873215566019274L
    }
    override val serializersOwner: ISerializersOwner get() = RdUnitTestHost
    override val serializationHash: Long get() = RdUnitTestHost.serializationHash
    
    //initializer
    init {
        bindableChildren.add("sessionManager" to sessionManager)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdUnitTestSessionManager()
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("RdUnitTestHost (")
        printer.indent {
            print("sessionManager = "); sessionManager.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdUnitTestHost   {
        return RdUnitTestHost(
            sessionManager.deepClonePolymorphic()
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

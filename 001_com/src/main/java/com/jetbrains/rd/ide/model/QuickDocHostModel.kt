package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Solution-level extension through which the frontend asks the backend for quick documentation.
 */
class QuickDocHostModel private constructor(
    private val _startLightweightQuickDocSession: RdCall<SessionRequest, LightweightQuickDocSession?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
            serializers.register(SessionRequest)
            serializers.register(LightweightQuickDocSession)
        }
        
        private val __LightweightQuickDocSessionNullableSerializer = LightweightQuickDocSession.nullable()
        
        const val serializationHash = -3307961564245839418L
        
    }
    override val serializersOwner: ISerializersOwner get() = QuickDocHostModel
    override val serializationHash: Long get() = QuickDocHostModel.serializationHash
    
    //fields
    /**
     * Answers null when the backend has no documentation at the requested place.
     */
    val startLightweightQuickDocSession: RdCall<SessionRequest, LightweightQuickDocSession?> get() = _startLightweightQuickDocSession
    //initializer
    init {
        _startLightweightQuickDocSession.async = true
    }
    
    init {
        bindableChildren.add("startLightweightQuickDocSession" to _startLightweightQuickDocSession)
    }
    
    //secondary constructor
    constructor() : this(
        RdCall<SessionRequest, LightweightQuickDocSession?>(SessionRequest, __LightweightQuickDocSessionNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("QuickDocHostModel (")
        printer.indent {
            print("startLightweightQuickDocSession = "); _startLightweightQuickDocSession.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): QuickDocHostModel   {
        return QuickDocHostModel(
            _startLightweightQuickDocSession.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Root extension of the telemetry exchange; it holds no members of its own.
 */
class TelemetryModel private constructor(
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        const val serializationHash = -1937385297526417105L
        
        /**
         * Registers the root's serializers on the protocol before the extension is made.
         */
        fun create(lifetime: Lifetime, protocol: IProtocol): TelemetryModel  {
            IdeRoot.register(protocol.serializers)
            
            return TelemetryModel()
        }
        
    }
    override val serializersOwner: ISerializersOwner get() = TelemetryModel
    override val serializationHash: Long get() = TelemetryModel.serializationHash
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("TelemetryModel (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): TelemetryModel   {
        return TelemetryModel(
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

package com.jetbrains.rider.model.debuggerWorker

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter

/**
 * Root of the protocol between the IDE and the debugger worker: the session the worker runs, if
 * any.
 */
class DebuggerWorkerModel private constructor(
    private val _activeSession: RdProperty<DotNetDebuggerSessionModel?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        
        override fun registerSerializersCore(serializers: ISerializers)  {
            serializers.register(DotNetDebuggerSessionModel)
            serializers.register(TargetProcess)
        }
        
        
        private val __DotNetDebuggerSessionModelNullableSerializer = DotNetDebuggerSessionModel.nullable()
        
        const val serializationHash = -1893516480932541196L
        
    }
    override val serializersOwner: ISerializersOwner get() = DebuggerWorkerModel
    override val serializationHash: Long get() = DebuggerWorkerModel.serializationHash
    
    //fields
    val activeSession: IProperty<DotNetDebuggerSessionModel?> get() = _activeSession
    //initializer
    init {
        _activeSession.optimizeNested = true
    }
    
    init {
        bindableChildren.add("activeSession" to _activeSession)
    }
    
    //secondary constructor
    constructor(
    ) : this(
        RdProperty<DotNetDebuggerSessionModel?>(null, __DotNetDebuggerSessionModelNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("DebuggerWorkerModel (")
        printer.indent {
            print("activeSession = "); _activeSession.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): DebuggerWorkerModel   {
        return DebuggerWorkerModel(
            _activeSession.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

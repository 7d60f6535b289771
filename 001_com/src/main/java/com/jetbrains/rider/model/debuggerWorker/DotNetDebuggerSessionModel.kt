package com.jetbrains.rider.model.debuggerWorker

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * One debug session of the worker; it tells when the debuggee is ready.
 */
class DotNetDebuggerSessionModel private constructor(
    private val _targetReady: RdSignal<TargetProcess>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<DotNetDebuggerSessionModel> {
        override val _type: KClass<DotNetDebuggerSessionModel> = DotNetDebuggerSessionModel::class
        override val id: RdId get() = RdId(-4396203571935618921)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DotNetDebuggerSessionModel  {
            val _id = RdId.read(buffer)
            val _targetReady = RdSignal.read(ctx, buffer, TargetProcess)
            return DotNetDebuggerSessionModel(_targetReady).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DotNetDebuggerSessionModel)  {
            value.rdid.write(buffer)
            RdSignal.write(ctx, buffer, value._targetReady)
        }
        
    }
    //fields
    val targetReady: ISignal<TargetProcess> get() = _targetReady
    //initializer
    init {
        bindableChildren.add("targetReady" to _targetReady)
    }
    
    //secondary constructor
    constructor(
    ) : this(
        RdSignal<TargetProcess>(TargetProcess)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("DotNetDebuggerSessionModel (")
        printer.indent {
            print("targetReady = "); _targetReady.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): DotNetDebuggerSessionModel   {
        return DotNetDebuggerSessionModel(
            _targetReady.deepClonePolymorphic()
        )
    }
}

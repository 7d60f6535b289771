/*
 * Protocol extension with a single call: given trace-watch parameters, it returns a code debug
 * context, which may be null. The companion builds a nullable polymorphic serializer for that
 * result, so subtypes of the context base can be sent. The call is registered as a bindable child
 * and is covered by printing and deep cloning.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.string.PrettyPrinter

class AIDebugModel private constructor(
    private val _collectTraceWatchCodeContext: RdCall<CollectTraceWatchCodeContextParameters, CodeDebugContextBase?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        /**
         * Wraps the polymorphic serializer as nullable so the call can return no context at all.
         */
        private val __CodeDebugContextBaseNullableSerializer = AbstractPolymorphic(CodeDebugContextBase).nullable()
        
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        const val serializationHash = -3303451082988345900L
        
    }
    override val serializersOwner: ISerializersOwner get() = AIDebugModel
    override val serializationHash get() = AIDebugModel.serializationHash
    
    //fields
    val collectTraceWatchCodeContext: RdCall<CollectTraceWatchCodeContextParameters, CodeDebugContextBase?> get() = _collectTraceWatchCodeContext
    //initializer
    init {
        // Registers the call under its name so that it binds together with the model.
        bindableChildren.add("collectTraceWatchCodeContext" to _collectTraceWatchCodeContext)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdCall(CollectTraceWatchCodeContextParameters, __CodeDebugContextBaseNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("AIDebugModel (")
        printer.indent {
            print("collectTraceWatchCodeContext = "); _collectTraceWatchCodeContext.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): AIDebugModel   {
        // Clones the call so that the copy shares no state with this instance.
        return AIDebugModel(
            _collectTraceWatchCodeContext.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

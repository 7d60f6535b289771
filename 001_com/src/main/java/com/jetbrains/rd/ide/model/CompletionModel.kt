/*
 * Holds completion state attached to a text control as an rd extension. It has a signal that
 * carries AutoPopupResult values and a nullable property that holds a CompletionTuple session.
 * Both are registered as bindable children, so they bind together with the model. The public
 * constructor creates fresh children with their serializers. deepClone passes clones of both
 * children back through the private constructor.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print

class CompletionModel private constructor(
    private val _autoPopupResult: RdSignal<AutoPopupResult>,
    private val _completionSession: RdProperty<CompletionTuple?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        
        
        const val serializationHash = -3299617778187378102L
        /**
         * The nullable wrapper lets the session property carry null, which is also its starting
         * value.
         */
        private val __CompletionTupleNullableSerializer = CompletionTuple.nullable()
        
    }
    override val serializersOwner: ISerializersOwner
        get() = CompletionModel
    override val serializationHash: Long
        get() = CompletionModel.serializationHash
    
    //fields
    val autoPopupResult: ISignal<AutoPopupResult> get() = _autoPopupResult
    val completionSession: IProperty<CompletionTuple?> get() = _completionSession
    //initializer
    init {
        // The flag is set in the constructor, so it is in place before the model can be bound.
        _completionSession.async = true
    }
    
    init {
        // Only children added to this list are bound along with the model. A child left out would
        // stay unbound, and the name pairs each child with its slot.
        bindableChildren.add("autoPopupResult" to _autoPopupResult)
        bindableChildren.add("completionSession" to _completionSession)
    }
    
    //secondary constructor
    constructor(): this(
        RdSignal<AutoPopupResult>(AutoPopupResult),
        RdProperty<CompletionTuple?>(null, __CompletionTupleNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CompletionModel (")
        printer.indent {
            print("autoPopupResult = "); _autoPopupResult.print(printer); println()
            print("completionSession = "); _completionSession.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): CompletionModel   {
        // Each child is cloned polymorphically. The copy therefore gets its own signal and
        // property with their current setup instead of sharing the originals.
        return CompletionModel(
            _autoPopupResult.deepClonePolymorphic(),
            _completionSession.deepClonePolymorphic()
        )
    }
    //contexts
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

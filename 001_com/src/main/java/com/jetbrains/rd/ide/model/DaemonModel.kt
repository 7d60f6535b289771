/*
 * A bindable model with two unit signals, invalidateAll and dropAllHighlighters, plus an optional
 * boolean isSuspended property. The companion marshaller writes the model's RdId and then each
 * child in a fixed order. read consumes them in that same order and reattaches the id through
 * withId. If read and write fall out of step, later children are read with the wrong marshaller.
 * The init block registers the three children by name, and deepClone copies each child into a new
 * model.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

class DaemonModel private constructor(
    private val _invalidateAll: RdSignal<Unit>,
    private val _dropAllHighlighters: RdSignal<Unit>,
    private val _isSuspended: RdOptionalProperty<Boolean>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<DaemonModel> {
        override val _type: KClass<DaemonModel> = DaemonModel::class
        /**
         * A constant type id, so both sides identify this marshaller by the same value.
         */
        override val id: RdId get() = RdId(541149670502323442)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DaemonModel  {
            // The id comes first because write emits value.rdid before any child.
            val _id = RdId.read(buffer)
            val invalidateAll = RdSignal.read(ctx, buffer, FrameworkMarshallers.Void)
            val dropAllHighlighters = RdSignal.read(ctx, buffer, FrameworkMarshallers.Void)
            val _isSuspended = RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            // withId gives the rebuilt model the RdId that was read, instead of leaving it with a
            // fresh one.
            return DaemonModel(invalidateAll, dropAllHighlighters, _isSuspended).withId(_id)
        }
        
        /**
         * Order here is id, invalidateAll, dropAllHighlighters, isSuspended, which is exactly the
         * order read expects.
         */
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DaemonModel)  {
            value.rdid.write(buffer)
            RdSignal.write(ctx, buffer, value._invalidateAll)
            RdSignal.write(ctx, buffer, value._dropAllHighlighters)
            RdOptionalProperty.write(ctx, buffer, value._isSuspended)
        }
        
        
    }
    //fields
    
    val invalidateAll: ISignal<Unit> get() = _invalidateAll
    
    val dropAllHighlighters: ISignal<Unit> get() = _dropAllHighlighters
    
    
    /**
     * Exposed as a function returning the optional property, whose value may be unset until one
     * side assigns it.
     */
    fun isSuspended(): IOptProperty<Boolean> = _isSuspended
    //initializer
    init {
        _isSuspended.optimizeNested = true
    }
    
    init {
        // Each child is registered with the name used in print, so the three names must stay in
        // step with the fields.
        bindableChildren.add("invalidateAll" to _invalidateAll)
        bindableChildren.add("dropAllHighlighters" to _dropAllHighlighters)
        bindableChildren.add("isSuspended" to _isSuspended)
    }
    
    //constructor
    constructor() : this(
        RdSignal<Unit>(FrameworkMarshallers.Void),
        RdSignal<Unit>(FrameworkMarshallers.Void),
        RdOptionalProperty<Boolean>(FrameworkMarshallers.Bool)
    )
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("DaemonModel (")
        printer.indent {
            print("invalidateAll = "); _invalidateAll.print(printer); println()
            print("dropAllHighlighters = "); _dropAllHighlighters.print(printer); println()
            print("isSuspended = "); _isSuspended.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): DaemonModel   {
        // Each signal and the property are cloned separately, so the copy shares no child objects
        // with this model.
        return DaemonModel(
            _invalidateAll.deepClonePolymorphic(),
            _dropAllHighlighters.deepClonePolymorphic(),
            _isSuspended.deepClonePolymorphic()
        )
    }
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdList
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IMutableViewableList
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * The backend's markup of a document: whether it is ready, and the extensions features attach to
 * it, each under its key.
 */
class RdMarkupModel private constructor(
    private val _isReady: RdOptionalProperty<Boolean>,
    private val _extensions: RdList<MarkupModelExtension>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdMarkupModel> {
        override val _type: KClass<RdMarkupModel> = RdMarkupModel::class
        override val id: RdId get() = RdId(4381640012480263587L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdMarkupModel  {
            val _id = RdId.read(buffer)
            val _isReady = RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _extensions = RdList.read(ctx, buffer, AbstractPolymorphic(MarkupModelExtension))
            return RdMarkupModel(_isReady, _extensions).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdMarkupModel)  {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._isReady)
            RdList.write(ctx, buffer, value._extensions)
        }
    }
    //fields
    val isReady: IOptProperty<Boolean> get() = _isReady
    val extensions: IMutableViewableList<MarkupModelExtension> get() = _extensions
    //initializer
    init {
        _isReady.optimizeNested = true
    }
    
    init {
        bindableChildren.add("isReady" to _isReady)
        bindableChildren.add("extensions" to _extensions)
    }
    
    //secondary constructor
    constructor() : this(
        RdOptionalProperty<Boolean>(FrameworkMarshallers.Bool),
        RdList<MarkupModelExtension>(AbstractPolymorphic(MarkupModelExtension))
    )
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("RdMarkupModel (")
        printer.indent {
            print("isReady = "); _isReady.print(printer); println()
            print("extensions = "); _extensions.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdMarkupModel   {
        return RdMarkupModel(
            _isReady.deepClonePolymorphic(),
            _extensions.deepClonePolymorphic()
        )
    }
}

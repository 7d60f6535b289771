package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Extension of a markup model that answers the tooltip of a highlighter by its id.
 */
class TooltipProviderModel private constructor(
    private val _getTooltip: RdCall<Long, TooltipModel>, key: String
) : MarkupModelExtension(key) {
    //companion
    
    companion object : IMarshaller<TooltipProviderModel> {
        override val _type: KClass<TooltipProviderModel> = TooltipProviderModel::class
        override val id: RdId get() = RdId(-6406322505935302237L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TooltipProviderModel  {
            val _id = RdId.read(buffer)
            val key = buffer.readString()
            val getTooltip = RdCall.read(ctx, buffer, FrameworkMarshallers.Long, AbstractPolymorphic(TooltipModel))
            return TooltipProviderModel(getTooltip, key).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TooltipProviderModel)  {
            value.rdid.write(buffer)
            buffer.writeString(value.key)
            RdCall.write(ctx, buffer, value._getTooltip)
        }
    }
    //fields
    val getTooltip: RdCall<Long, TooltipModel> get() = _getTooltip
    //initializer
    init {
        _getTooltip.async = true
    }
    
    init {
        bindableChildren.add("getTooltip" to _getTooltip)
    }
    
    //secondary constructor
    constructor(key: String) : this(
        RdCall<Long, TooltipModel>(FrameworkMarshallers.Long, AbstractPolymorphic(TooltipModel)),
        key
    )
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TooltipProviderModel (")
        printer.indent {
            print("getTooltip = "); _getTooltip.print(printer); println()
            print("key = "); key.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): TooltipProviderModel  {
        return TooltipProviderModel(
            _getTooltip.deepClonePolymorphic(),
            key
        )
    }
}

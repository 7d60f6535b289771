package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A namespace that may hold code annotations, switched on or off.
 */
class RdCodeAnnotationsNamespace private constructor(
    val namespaceName: String,
    val icon: com.jetbrains.rd.ide.model.IconModel,
    private val _isEnabled: RdOptionalProperty<Boolean>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdCodeAnnotationsNamespace> {
        override val _type: KClass<RdCodeAnnotationsNamespace> = RdCodeAnnotationsNamespace::class
        override val id: RdId get() = RdId(7154630085735423527L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdCodeAnnotationsNamespace  {
            val _id = RdId.read(buffer)
            val namespaceName = buffer.readString()
            val icon = com.jetbrains.rd.ide.model.IconModel.read(ctx, buffer)
            val _isEnabled = RdOptionalProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
            return RdCodeAnnotationsNamespace(namespaceName, icon, _isEnabled).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdCodeAnnotationsNamespace)  {
            value.rdid.write(buffer)
            buffer.writeString(value.namespaceName)
            com.jetbrains.rd.ide.model.IconModel.write(ctx, buffer, value.icon)
            RdOptionalProperty.write(ctx, buffer, value._isEnabled)
        }
    }
    //fields
    val isEnabled: IOptProperty<Boolean> get() = _isEnabled
    //initializer
    init {
        bindableChildren.add("isEnabled" to _isEnabled)
    }
    
    //secondary constructor
    constructor(
        namespaceName: String,
        icon: com.jetbrains.rd.ide.model.IconModel
    ) : this(
        namespaceName,
        icon,
        RdOptionalProperty<Boolean>(com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdCodeAnnotationsNamespace (")
        printer.indent {
            print("namespaceName = "); namespaceName.print(printer); println()
            print("icon = "); icon.print(printer); println()
            print("isEnabled = "); _isEnabled.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdCodeAnnotationsNamespace   {
        return RdCodeAnnotationsNamespace(
            namespaceName,
            icon,
            _isEnabled.deepClonePolymorphic()
        )
    }
}

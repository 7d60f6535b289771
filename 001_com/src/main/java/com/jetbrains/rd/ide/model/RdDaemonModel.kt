package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * The backend's analysis of one document: its state, a message for it, and the heavy work that
 * suspends it.
 */
class RdDaemonModel private constructor(
    private val _state: RdOptionalProperty<BackendDaemonStateEnum>,
    private val _message: RdProperty<String?>,
    private val _heavyProcessType: RdProperty<HeavyProcessTypeModel?>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdDaemonModel> {
        override val _type: KClass<RdDaemonModel> = RdDaemonModel::class
        override val id: RdId get() = RdId(-2203371617399526203L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdDaemonModel  {
            val _id = RdId.read(buffer)
            val _state = RdOptionalProperty.read(ctx, buffer, BackendDaemonStateEnum)
            val _message = RdProperty.read(ctx, buffer, __StringNullableSerializer)
            val _heavyProcessType = RdProperty.read(ctx, buffer, __HeavyProcessTypeModelNullableSerializer)
            return RdDaemonModel(_state, _message, _heavyProcessType).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdDaemonModel)  {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._state)
            RdProperty.write(ctx, buffer, value._message)
            RdProperty.write(ctx, buffer, value._heavyProcessType)
        }
        
        private val __StringNullableSerializer = FrameworkMarshallers.String.nullable()
        private val __HeavyProcessTypeModelNullableSerializer = HeavyProcessTypeModel.nullable()
    }
    //fields
    val state: IOptProperty<BackendDaemonStateEnum> get() = _state
    val message: IProperty<String?> get() = _message
    val heavyProcessType: IProperty<HeavyProcessTypeModel?> get() = _heavyProcessType
    //initializer
    init {
        _state.optimizeNested = true
        _message.optimizeNested = true
        _heavyProcessType.optimizeNested = true
    }
    
    init {
        bindableChildren.add("state" to _state)
        bindableChildren.add("message" to _message)
        bindableChildren.add("heavyProcessType" to _heavyProcessType)
    }
    
    //secondary constructor
    constructor() : this(
        RdOptionalProperty<BackendDaemonStateEnum>(BackendDaemonStateEnum),
        RdProperty<String?>(null, __StringNullableSerializer),
        RdProperty<HeavyProcessTypeModel?>(null, __HeavyProcessTypeModelNullableSerializer)
    )
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("RdDaemonModel (")
        printer.indent {
            print("state = "); _state.print(printer); println()
            print("message = "); _message.print(printer); println()
            print("heavyProcessType = "); _heavyProcessType.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdDaemonModel   {
        return RdDaemonModel(
            _state.deepClonePolymorphic(),
            _message.deepClonePolymorphic(),
            _heavyProcessType.deepClonePolymorphic()
        )
    }
}

package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A boolean setting of an inspection: its value, and whether it can be changed now.
 */
class InspectionBoolSettingModel private constructor(
    inspectionName: String,
    private val _isEnabled: RdProperty<Boolean?>,
    private val _value: RdOptionalProperty<Boolean>
) : InspectionSettingModelBase(inspectionName) {
    //companion
    
    companion object : IMarshaller<InspectionBoolSettingModel> {
        override val _type: KClass<InspectionBoolSettingModel> = InspectionBoolSettingModel::class
        override val id: RdId get() = RdId(3939370436957135798L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): InspectionBoolSettingModel  {
            val _id = RdId.read(buffer)
            val inspectionName = buffer.readString()
            val _isEnabled = RdProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Bool.nullable())
            val _value = RdOptionalProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
            return InspectionBoolSettingModel(inspectionName, _isEnabled, _value).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: InspectionBoolSettingModel)  {
            value.rdid.write(buffer)
            buffer.writeString(value.inspectionName)
            RdProperty.write(ctx, buffer, value._isEnabled)
            RdOptionalProperty.write(ctx, buffer, value._value)
        }
    }
    //fields
    override val isEnabled: IProperty<Boolean?> get() = _isEnabled
    val value: IOptProperty<Boolean> get() = _value
    //initializer
    init {
        bindableChildren.add("isEnabled" to _isEnabled)
        bindableChildren.add("value" to _value)
    }
    
    //secondary constructor
    constructor(
        inspectionName: String
    ) : this(
        inspectionName,
        RdProperty<Boolean?>(null, com.jetbrains.rd.framework.FrameworkMarshallers.Bool.nullable()),
        RdOptionalProperty<Boolean>(com.jetbrains.rd.framework.FrameworkMarshallers.Bool)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("InspectionBoolSettingModel (")
        printer.indent {
            print("inspectionName = "); inspectionName.print(printer); println()
            print("isEnabled = "); _isEnabled.print(printer); println()
            print("value = "); _value.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): InspectionBoolSettingModel   {
        return InspectionBoolSettingModel(
            inspectionName,
            _isEnabled.deepClonePolymorphic(),
            _value.deepClonePolymorphic()
        )
    }
}

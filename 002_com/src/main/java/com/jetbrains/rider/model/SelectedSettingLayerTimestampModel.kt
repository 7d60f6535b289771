package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The action started on a settings layer.
 */
class SelectedSettingLayerTimestampModel (
    val layerId: String
) : com.jetbrains.rd.ide.model.ActionTimestampModel() {
    //companion
    
    companion object : IMarshaller<SelectedSettingLayerTimestampModel> {
        override val _type: KClass<SelectedSettingLayerTimestampModel> = SelectedSettingLayerTimestampModel::class
        override val id: RdId get() = RdId(6638319405869399443L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): SelectedSettingLayerTimestampModel  {
            val layerId = buffer.readString()
            return SelectedSettingLayerTimestampModel(layerId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: SelectedSettingLayerTimestampModel)  {
            buffer.writeString(value.layerId)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as SelectedSettingLayerTimestampModel
        
        if (layerId != other.layerId) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + layerId.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("SelectedSettingLayerTimestampModel (")
        printer.indent {
            print("layerId = "); layerId.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

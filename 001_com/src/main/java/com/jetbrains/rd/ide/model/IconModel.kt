package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Icon named by its id; the receiving side looks the icon up.
 */
data class IconModel (
    val iconId: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<IconModel> {
        override val _type: KClass<IconModel> = IconModel::class
        override val id: RdId get() = RdId(7952870316800759727L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): IconModel  {
            val iconId = buffer.readString()
            return IconModel(iconId)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: IconModel)  {
            buffer.writeString(value.iconId)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("IconModel (")
        printer.indent {
            print("iconId = "); iconId.print(printer); println()
        }
        printer.print(")")
    }
}

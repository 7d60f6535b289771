package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A popup menu: its title and buttons.
 */
class RdPopupMenuModel (
    val title: String,
    val buttons: ButtonCollection
) : IRdPopupMenuModel() {
    //companion
    
    companion object : IMarshaller<RdPopupMenuModel> {
        override val _type: KClass<RdPopupMenuModel> = RdPopupMenuModel::class
        override val id: RdId get() = RdId(4518267274509955793L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdPopupMenuModel  {
            val _id = RdId.read(buffer)
            val title = buffer.readString()
            val buttons = ButtonCollection.read(ctx, buffer)
            return RdPopupMenuModel(title, buttons).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdPopupMenuModel)  {
            value.rdid.write(buffer)
            buffer.writeString(value.title)
            ButtonCollection.write(ctx, buffer, value.buttons)
        }
    }
    //initializer
    init {
        bindableChildren.add("buttons" to buttons)
    }
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdPopupMenuModel (")
        printer.indent {
            print("title = "); title.print(printer); println()
            print("buttons = "); buttons.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdPopupMenuModel   {
        return RdPopupMenuModel(
            title,
            buttons.deepClonePolymorphic()
        )
    }
}

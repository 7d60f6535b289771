/*
 * Wraps a list of button view models in a bindable node with its own marshaller, pretty printer
 * and deep copy. The marshaller writes the node's RdId and then the list, and read takes them back
 * in that same order. Each element goes through RdButtonViewModel's read and write.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class ButtonCollection (
    val buttons: List<RdButtonViewModel>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<ButtonCollection> {
        override val _type: KClass<ButtonCollection> = ButtonCollection::class
        /**
         * The getter builds a new RdId from the same constant on each access, so every call gives
         * an equal identifier for this type.
         */
        override val id: RdId get() = RdId(4982601739173599651)
        
        @Suppress("UNCHECKED_CAST")
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ButtonCollection  {
            // The id is read first because write emits rdid before the list, and changing the
            // order on one side only would misread the buffer.
            val id = RdId.read(buffer)
            val buttons = buffer.readList { RdButtonViewModel.read(ctx, buffer) }
            // withId attaches the id just read to the new instance, and the cast turns its return
            // value back into the concrete type.
            return ButtonCollection(buttons).withId(id) as ButtonCollection
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ButtonCollection)  {
            value.rdid.write(buffer)
            buffer.writeList(value.buttons) { v -> RdButtonViewModel.write(ctx, buffer, v) }
        }
        
        
    }
    //initializer
    init {
        // The list is registered as a bindable child named buttons, so binding this node also
        // reaches the contained view models.
        bindableChildren.add("buttons" to buttons)
    }
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ButtonCollection (")
        printer.indent {
            print("buttons = "); buttons.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ButtonCollection   {
        // The copy holds polymorphic clones of each button, and it gets no id because withId is
        // not called here.
        return ButtonCollection(
            buttons.deepClonePolymorphic()
        )
    }
}

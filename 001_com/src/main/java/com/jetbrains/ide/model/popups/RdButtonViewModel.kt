package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A button of a popup: its text, and the signal fired when it is pressed.
 */
class RdButtonViewModel private constructor(
    val text: String,
    private val _pressed: RdSignal<Unit>
) : ProtoViewModel() {
    //companion
    
    companion object : IMarshaller<RdButtonViewModel> {
        override val _type: KClass<RdButtonViewModel> = RdButtonViewModel::class
        override val id: RdId get() = RdId(7016552208306187221L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdButtonViewModel  {
            val _id = RdId.read(buffer)
            val text = buffer.readString()
            val _pressed = RdSignal.read(ctx, buffer, FrameworkMarshallers.Void)
            return RdButtonViewModel(text, _pressed).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdButtonViewModel)  {
            value.rdid.write(buffer)
            buffer.writeString(value.text)
            RdSignal.write(ctx, buffer, value._pressed)
        }
    }
    //fields
    val pressed: ISignal<Unit> get() = _pressed
    //initializer
    init {
        bindableChildren.add("pressed" to _pressed)
    }
    
    //secondary constructor
    constructor(text: String) : this(text, RdSignal<Unit>(FrameworkMarshallers.Void))
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdButtonViewModel (")
        printer.indent {
            print("text = "); text.print(printer); println()
            print("pressed = "); _pressed.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdButtonViewModel   {
        return RdButtonViewModel(
            text,
            _pressed.deepClonePolymorphic()
        )
    }
}

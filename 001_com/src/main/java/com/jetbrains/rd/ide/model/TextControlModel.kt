package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * Model of a text control; features attach to it as extensions.
 */
class TextControlModel : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<TextControlModel> {
        override val _type: KClass<TextControlModel> = TextControlModel::class
        override val id: RdId get() = RdId(6864595762445678052L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TextControlModel  {
            val _id = RdId.read(buffer)
            return TextControlModel().withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TextControlModel)  {
            value.rdid.write(buffer)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("TextControlModel (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): TextControlModel   {
        return TextControlModel()
    }
}

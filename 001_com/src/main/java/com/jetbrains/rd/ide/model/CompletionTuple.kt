package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A completion session: its parameters and the lookup showing its items.
 */
class CompletionTuple (
    val parameters: CompletionParameters,
    val lookupId: Int
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<CompletionTuple> {
        override val _type: KClass<CompletionTuple> = CompletionTuple::class
        override val id: RdId get() = RdId(1439409733482245939L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CompletionTuple  {
            val _id = RdId.read(buffer)
            val parameters = CompletionParameters.read(ctx, buffer)
            val lookupId = buffer.readInt()
            return CompletionTuple(parameters, lookupId).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CompletionTuple)  {
            value.rdid.write(buffer)
            CompletionParameters.write(ctx, buffer, value.parameters)
            buffer.writeInt(value.lookupId)
        }
    }
    //initializer
    init {
        bindableChildren.add("parameters" to parameters)
    }
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CompletionTuple (")
        printer.indent {
            print("parameters = "); parameters.print(printer); println()
            print("lookupId = "); lookupId.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): CompletionTuple   {
        return CompletionTuple(
            parameters.deepClonePolymorphic(),
            lookupId
        )
    }
}

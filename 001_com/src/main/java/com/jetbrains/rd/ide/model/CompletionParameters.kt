/*
 * Describes one completion request: its mode, an auto-completion flag, an invocation count, an
 * offset, an optional prefix, optional backend parameters and a selection flag. The companion
 * serializes it by hand. It writes the rd id first and then each field in declaration order, and
 * read must consume the buffer in exactly that order. deepClone copies the values into a new
 * instance but does not carry over the rd id.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readEnum
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeEnum
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class CompletionParameters (
    val mode: CompletionMode,
    val isAutoCompletion: Boolean,
    val invocationCount: Int,
    val offset: Int,
    val prefix: String?,
    val customBackendParams: String?,
    val isSelectionDisjoint: Boolean
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<CompletionParameters> {
        override val _type: KClass<CompletionParameters> = CompletionParameters::class
        override val id get() = RdId(2434798317323996057L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CompletionParameters {
            // The id that write puts first is read first here and reattached at the end with
            // withId. The rebuilt instance therefore keeps the sender's identity.
            val _rdid = RdId.read(buffer)
            val mode = buffer.readEnum<CompletionMode>()
            val isAutoCompletion = buffer.readBool()
            val invocationCount = buffer.readInt()
            val offset = buffer.readInt()
            // readNullable reads back the marker that writeNullable put before the value. It reads
            // a string only when one was written, so a null prefix comes back as null.
            val prefix = buffer.readNullable { buffer.readString() }
            val customBackendParams = buffer.readNullable { buffer.readString() }
            val isSelectionDisjoint = buffer.readBool()
            val res = CompletionParameters(
                mode,
                isAutoCompletion,
                invocationCount,
                offset,
                prefix,
                customBackendParams,
                isSelectionDisjoint
            )
            // The id has to be set after construction, because the constructor has no id
            // parameter.
            res.withId(_rdid)
            return res
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CompletionParameters) {
            // This order mirrors read field for field. Suppose the two Int writes were swapped, so
            // invocationCount 2 and offset 40 went out as 40, 2. The message would still parse,
            // but the receiver would get invocationCount 40 and offset 2.
            value.rdid.write(buffer)
            buffer.writeEnum(value.mode)
            buffer.writeBool(value.isAutoCompletion)
            buffer.writeInt(value.invocationCount)
            buffer.writeInt(value.offset)
            buffer.writeNullable(value.prefix) { buffer.writeString(it) }
            buffer.writeNullable(value.customBackendParams) { buffer.writeString(it) }
            // Write nothing after this field unless read gets the matching step at the same
            // position.
            buffer.writeBool(value.isSelectionDisjoint)
        }
        
        
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CompletionParameters (")
        printer.indent {
            print("mode = "); mode.print(printer); println()
            print("isAutoCompletion = "); isAutoCompletion.print(printer); println()
            print("invocationCount = "); invocationCount.print(printer); println()
            print("offset = "); offset.print(printer); println()
            print("prefix = "); prefix.print(printer); println()
            print("customBackendParams = "); customBackendParams.print(printer); println()
            print("isSelectionDisjoint = "); isSelectionDisjoint.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): CompletionParameters   {
        // All fields are enums, primitives or immutable strings, so they are passed on as they
        // are. The new instance keeps the default id from RdBindableBase rather than this one's.
        return CompletionParameters(
            mode,
            isAutoCompletion,
            invocationCount,
            offset,
            prefix,
            customBackendParams,
            isSelectionDisjoint
        )
    }
}

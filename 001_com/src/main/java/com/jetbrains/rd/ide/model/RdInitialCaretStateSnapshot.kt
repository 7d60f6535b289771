package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The caret an editor had before a patch.
 */
class RdInitialCaretStateSnapshot (
    val editorId: TextControlId,
    val offset: Int
) : RdPatchItem() {
    //companion
    
    companion object : IMarshaller<RdInitialCaretStateSnapshot> {
        override val _type: KClass<RdInitialCaretStateSnapshot> = RdInitialCaretStateSnapshot::class
        override val id: RdId get() = RdId(-2172523723876134045L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdInitialCaretStateSnapshot  {
            val editorId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val offset = buffer.readInt()
            return RdInitialCaretStateSnapshot(editorId, offset)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdInitialCaretStateSnapshot)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.editorId)
            buffer.writeInt(value.offset)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdInitialCaretStateSnapshot
        
        if (editorId != other.editorId) return false
        if (offset != other.offset) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + editorId.hashCode()
        __r = __r*31 + offset.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdInitialCaretStateSnapshot (")
        printer.indent {
            print("editorId = "); editorId.print(printer); println()
            print("offset = "); offset.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

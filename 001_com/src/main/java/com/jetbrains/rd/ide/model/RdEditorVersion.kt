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
 * Version of an editor's state; -1 marks a caret model not yet changed.
 */
class RdEditorVersion (
    val caretModelVersion: Int
) : IPrintable {
    //companion
    
    companion object : IMarshaller<RdEditorVersion> {
        override val _type: KClass<RdEditorVersion> = RdEditorVersion::class
        override val id: RdId get() = RdId(6053493277135138096L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdEditorVersion  {
            val caretModelVersion = buffer.readInt()
            return RdEditorVersion(caretModelVersion)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdEditorVersion)  {
            buffer.writeInt(value.caretModelVersion)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdEditorVersion
        
        if (caretModelVersion != other.caretModelVersion) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + caretModelVersion.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdEditorVersion (")
        printer.indent {
            print("caretModelVersion = "); caretModelVersion.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Version of one editor in a patch.
 */
class RdPatchEditorVersion (
    val id: TextControlId,
    val version: RdEditorVersion
) : RdPatchItemVersion() {
    //companion
    
    companion object : IMarshaller<RdPatchEditorVersion> {
        override val _type: KClass<RdPatchEditorVersion> = RdPatchEditorVersion::class
        override val id: RdId get() = RdId(-8055008875700046644L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdPatchEditorVersion  {
            val id = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            val version = RdEditorVersion.read(ctx, buffer)
            return RdPatchEditorVersion(id, version)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdPatchEditorVersion)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.id)
            RdEditorVersion.write(ctx, buffer, value.version)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as RdPatchEditorVersion
        
        if (id != other.id) return false
        if (version != other.version) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + version.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdPatchEditorVersion (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("version = "); version.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * An inlay placed by its constraints.
 */
class ConstrainedInlayHighlighterModel (
    id: Long,
    start: Int,
    end: Int,
    documentVersion: AbstractDocumentVersion,
    properties: HighlighterProperties,
    isGreedyToLeft: Boolean,
    isGreedyToRight: Boolean,
    textToHighlight: String?,
    val constraints: InlayConstraintsModel
) : HighlighterModel(id, start, end, documentVersion, properties, isGreedyToLeft, isGreedyToRight, textToHighlight) {
    //companion
    
    companion object : IMarshaller<ConstrainedInlayHighlighterModel> {
        override val _type: KClass<ConstrainedInlayHighlighterModel> = ConstrainedInlayHighlighterModel::class
        override val id: RdId get() = RdId(5484022443548396820L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConstrainedInlayHighlighterModel  {
            val id = buffer.readLong()
            val start = buffer.readInt()
            val end = buffer.readInt()
            val documentVersion = ctx.serializers.readPolymorphic<AbstractDocumentVersion>(ctx, buffer, AbstractDocumentVersion)
            val properties = HighlighterProperties.read(ctx, buffer)
            val isGreedyToLeft = buffer.readBool()
            val isGreedyToRight = buffer.readBool()
            val textToHighlight = buffer.readNullable { buffer.readString() }
            val constraints = ctx.serializers.readPolymorphic<InlayConstraintsModel>(ctx, buffer, InlayConstraintsModel)
            return ConstrainedInlayHighlighterModel(id, start, end, documentVersion, properties, isGreedyToLeft, isGreedyToRight, textToHighlight, constraints)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConstrainedInlayHighlighterModel)  {
            buffer.writeLong(value.id)
            buffer.writeInt(value.start)
            buffer.writeInt(value.end)
            ctx.serializers.writePolymorphic(ctx, buffer, value.documentVersion)
            HighlighterProperties.write(ctx, buffer, value.properties)
            buffer.writeBool(value.isGreedyToLeft)
            buffer.writeBool(value.isGreedyToRight)
            buffer.writeNullable(value.textToHighlight) { buffer.writeString(it) }
            ctx.serializers.writePolymorphic(ctx, buffer, value.constraints)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as ConstrainedInlayHighlighterModel
        
        if (id != other.id) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (documentVersion != other.documentVersion) return false
        if (properties != other.properties) return false
        if (isGreedyToLeft != other.isGreedyToLeft) return false
        if (isGreedyToRight != other.isGreedyToRight) return false
        if (textToHighlight != other.textToHighlight) return false
        if (constraints != other.constraints) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + id.hashCode()
        __r = __r*31 + start.hashCode()
        __r = __r*31 + end.hashCode()
        __r = __r*31 + documentVersion.hashCode()
        __r = __r*31 + properties.hashCode()
        __r = __r*31 + isGreedyToLeft.hashCode()
        __r = __r*31 + isGreedyToRight.hashCode()
        __r = __r*31 + (if (textToHighlight != null) textToHighlight.hashCode() else 0)
        __r = __r*31 + constraints.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ConstrainedInlayHighlighterModel (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("start = "); start.print(printer); println()
            print("end = "); end.print(printer); println()
            print("documentVersion = "); documentVersion.print(printer); println()
            print("properties = "); properties.print(printer); println()
            print("isGreedyToLeft = "); isGreedyToLeft.print(printer); println()
            print("isGreedyToRight = "); isGreedyToRight.print(printer); println()
            print("textToHighlight = "); textToHighlight.print(printer); println()
            print("constraints = "); constraints.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * An inline debugger value shown after a line: its coloured text and how it is drawn.
 */
class InlineDebugRendererModel (
    val isInExecutionPointHighlight: Boolean,
    val isCustomNode: Boolean,
    val isErrorMessage: Boolean,
    val specialRenderId: String?,
    val coloredText: RichTextModel
) : IPrintable {
    //companion
    
    companion object : IMarshaller<InlineDebugRendererModel> {
        override val _type: KClass<InlineDebugRendererModel> = InlineDebugRendererModel::class
        override val id: RdId get() = RdId(-2196367694400727937L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): InlineDebugRendererModel  {
            val isInExecutionPointHighlight = buffer.readBool()
            val isCustomNode = buffer.readBool()
            val isErrorMessage = buffer.readBool()
            val specialRenderId = buffer.readNullable { buffer.readString() }
            val coloredText = RichTextModel.read(ctx, buffer)
            return InlineDebugRendererModel(isInExecutionPointHighlight, isCustomNode, isErrorMessage, specialRenderId, coloredText)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: InlineDebugRendererModel)  {
            buffer.writeBool(value.isInExecutionPointHighlight)
            buffer.writeBool(value.isCustomNode)
            buffer.writeBool(value.isErrorMessage)
            buffer.writeNullable(value.specialRenderId) { buffer.writeString(it) }
            RichTextModel.write(ctx, buffer, value.coloredText)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        
        other as InlineDebugRendererModel
        
        if (isInExecutionPointHighlight != other.isInExecutionPointHighlight) return false
        if (isCustomNode != other.isCustomNode) return false
        if (isErrorMessage != other.isErrorMessage) return false
        if (specialRenderId != other.specialRenderId) return false
        if (coloredText != other.coloredText) return false
        
        return true
    }
    //hash code trait
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + isInExecutionPointHighlight.hashCode()
        __r = __r*31 + isCustomNode.hashCode()
        __r = __r*31 + isErrorMessage.hashCode()
        __r = __r*31 + (if (specialRenderId != null) specialRenderId.hashCode() else 0)
        __r = __r*31 + coloredText.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("InlineDebugRendererModel (")
        printer.indent {
            print("isInExecutionPointHighlight = "); isInExecutionPointHighlight.print(printer); println()
            print("isCustomNode = "); isCustomNode.print(printer); println()
            print("isErrorMessage = "); isErrorMessage.print(printer); println()
            print("specialRenderId = "); specialRenderId.print(printer); println()
            print("coloredText = "); coloredText.print(printer); println()
        }
        printer.print(")")
    }
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

/*
 * Pairs an editor id with a list of caret timestamps, as a kind of UpgradableActionTimestampModel.
 * write emits the id polymorphically and then the caret list, encoding each caret with
 * CaretTimestampModel's own marshaller. read consumes the data in the same order. equals and
 * hashCode depend on both fields, and toString is built from print, so the text output follows the
 * pretty-printed form.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class EditorTimestampModel (
    val editorId: TextControlId,
    val carets: List<CaretTimestampModel>
) : UpgradableActionTimestampModel()
 {
    //companion
    
    companion object : IMarshaller<EditorTimestampModel> {
        override val _type: KClass<EditorTimestampModel> = EditorTimestampModel::class
        override val id: RdId get() = RdId(7276786709173696307L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): EditorTimestampModel {
            val editorId = ctx.serializers.readPolymorphic<TextControlId>(ctx, buffer, TextControlId)
            // Each element is decoded by CaretTimestampModel.read, in the layout that writeList on
            // the write side produced.
            val carets = buffer.readList { CaretTimestampModel.read(ctx, buffer) }
            return EditorTimestampModel(editorId, carets)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: EditorTimestampModel)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.editorId)
            buffer.writeList(value.carets) { v -> CaretTimestampModel.write(ctx, buffer, v) }
        }
        
        
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class matching means another subclass of the same base, with the same fields, is
        // never equal.
        if (other == null || other::class != this::class) return false
        
        other as EditorTimestampModel
        
        if (editorId != other.editorId) return false
        // List equality compares element by element, so the same carets in a different order are
        // not equal. Two empty lists are equal.
        if (carets != other.carets) return false
        
        return true
    }
    //hash code trivial
    override fun hashCode(): Int  {
        var __r = 0
        __r = __r*31 + editorId.hashCode()
        // The list hash depends on caret order, which agrees with equals.
        __r = __r*31 + carets.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("EditorTimestampModel (")
        printer.indent {
            print("editorId = "); editorId.print(printer); println()
            print("carets = "); carets.print(printer); println()
        }
        printer.print(")")
    }

    /**
     * A single-line printer turns the multi-line print layout into one line for toString.
     */
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

/*
 * Models the event for opening a declarative hint's menu, carrying a mouse event, a range marker
 * id and a hint index, with a companion marshaller that moves it over the rd protocol. The read
 * method must consume fields in exactly the order write emits them: the polymorphic mouse event,
 * then a 64-bit long, then a 32-bit int. Equality, hashing and printing all use those same three
 * fields.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class DeclarativeHintOpenMenuEvent (
    mouseEvent: MouseEventModel,
    rangeMarkerId: Long,
    hintIndex: Int
) : DeclarativeHintEvent(mouseEvent, rangeMarkerId, hintIndex)  {

    companion object : IMarshaller<DeclarativeHintOpenMenuEvent> {
        override val _type: KClass<DeclarativeHintOpenMenuEvent> = DeclarativeHintOpenMenuEvent::class
        override val id: RdId get() = RdId(2626102213362168467)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DeclarativeHintOpenMenuEvent  {
            // Reading polymorphically restores whatever concrete MouseEventModel subtype
            // writePolymorphic recorded, not just the base type.
            val mouseEvent = ctx.serializers.readPolymorphic<MouseEventModel>(ctx, buffer, MouseEventModel)
            val rangeMarkerId = buffer.readLong()
            val hintIndex = buffer.readInt()
            return DeclarativeHintOpenMenuEvent(mouseEvent, rangeMarkerId, hintIndex)
        }
        
        /**
         * Any reordering here must be mirrored in read, or the long and int will be taken from the
         * wrong bytes.
         */
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DeclarativeHintOpenMenuEvent)  {
            ctx.serializers.writePolymorphic(ctx, buffer, value.mouseEvent)
            buffer.writeLong(value.rangeMarkerId)
            buffer.writeInt(value.hintIndex)
        }
        
        
    }
    
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        // Comparing exact classes rejects other DeclarativeHintEvent subtypes, even when their
        // three fields match.
        if (other == null || other::class != this::class) return false
        
        other as DeclarativeHintOpenMenuEvent
        
        if (mouseEvent != other.mouseEvent) return false
        if (rangeMarkerId != other.rangeMarkerId) return false
        if (hintIndex != other.hintIndex) return false
        
        return true
    }
    
    override fun hashCode(): Int  {
        // Folds the same fields as equals, in the same order, with multiplier 31, so equal events
        // always hash equally.
        var result = 0
        result = result*31 + mouseEvent.hashCode()
        result = result*31 + rangeMarkerId.hashCode()
        result = result*31 + hintIndex.hashCode()
        return result
    }
    
    override fun print(printer: PrettyPrinter)  {
        printer.println("DeclarativeHintOpenMenuEvent (")
        printer.indent {
            print("mouseEvent = "); mouseEvent.print(printer); println()
            print("rangeMarkerId = "); rangeMarkerId.print(printer); println()
            print("hintIndex = "); hintIndex.print(printer); println()
        }
        printer.print(")")
    }
    
    /**
     * The single-line printer makes toString print the indented block from print on one line.
     */
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
    
}

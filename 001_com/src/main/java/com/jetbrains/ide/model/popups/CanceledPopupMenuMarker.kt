/*
 * Defines a popup menu model subtype with no fields. Its marshaller writes and reads only the
 * RdId, so on the wire an instance is just its id under this type's marshaller.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

class CanceledPopupMenuMarker : IRdPopupMenuModel() {
    //companion
    
    companion object : IMarshaller<CanceledPopupMenuMarker> {
        override val _type: KClass<CanceledPopupMenuMarker> = CanceledPopupMenuMarker::class
        override val id: RdId get() = RdId(-6781132082926651175)
        
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CanceledPopupMenuMarker  {
            val id = RdId.read(buffer)
            // Nothing follows the id in the buffer, which matches write, so reading ends right
            // after the id.
            return CanceledPopupMenuMarker().withId(id) as CanceledPopupMenuMarker
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CanceledPopupMenuMarker)  {
            value.rdid.write(buffer)
        }
        
        
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        // With no fields to show, the output is the class name followed by an empty pair of
        // parentheses.
        printer.println("CanceledPopupMenuMarker (")
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): CanceledPopupMenuMarker   {
        // The clone is a bare new instance, and the source's id is not copied onto it.
        return CanceledPopupMenuMarker(
        )
    }
}

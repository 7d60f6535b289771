package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The breadcrumbs shown for a caret position, outermost first.
 */
data class CrumbSession (
    val crumbs: List<String>
) : IPrintable {
    //companion
    
    companion object : IMarshaller<CrumbSession> {
        override val _type: KClass<CrumbSession> = CrumbSession::class
        override val id: RdId get() = RdId(2453324584193353125L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CrumbSession  {
            val crumbs = buffer.readList { buffer.readString() }
            return CrumbSession(crumbs)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CrumbSession)  {
            buffer.writeList(value.crumbs) { v -> buffer.writeString(v) }
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("CrumbSession (")
        printer.indent {
            print("crumbs = "); crumbs.print(printer); println()
        }
        printer.print(")")
    }
}

/*
 * Carries a locale string and a region string as an immutable value over the rd protocol. A
 * companion marshaller writes and reads the two strings in the same fixed order, and a pretty
 * printer shows them for diagnostics.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

data class LocaleAndRegionModel (
    val locale: String,
    val region: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<LocaleAndRegionModel> {
        override val _type: KClass<LocaleAndRegionModel> = LocaleAndRegionModel::class
        override val id: RdId get() = RdId(-2437857324799184917)
        
        /**
         * The order here, locale then region, must match write exactly. Both fields are plain
         * strings, so a mismatch would go unnoticed and simply swap the values.
         */
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LocaleAndRegionModel  {
            val locale = buffer.readString()
            val region = buffer.readString()
            return LocaleAndRegionModel(locale, region)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LocaleAndRegionModel)  {
            buffer.writeString(value.locale)
            buffer.writeString(value.region)
        }
        
        
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("LocaleAndRegionModel (")
        // Each field is printed on its own indented line between the opening line and the closing
        // parenthesis.
        printer.indent {
            print("locale = "); locale.print(printer); println()
            print("region = "); region.print(printer); println()
        }
        printer.print(")")
    }
}

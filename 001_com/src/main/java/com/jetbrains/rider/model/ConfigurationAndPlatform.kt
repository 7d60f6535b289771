package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A build configuration with its platform.
 */
data class ConfigurationAndPlatform (
    val configuration: String,
    val platform: String
) : IPrintable {
    //companion
    
    companion object : IMarshaller<ConfigurationAndPlatform> {
        override val _type: KClass<ConfigurationAndPlatform> = ConfigurationAndPlatform::class
        override val id: RdId get() = RdId(-9037701156617937301L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConfigurationAndPlatform  {
            val configuration = buffer.readString()
            val platform = buffer.readString()
            return ConfigurationAndPlatform(configuration, platform)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConfigurationAndPlatform)  {
            buffer.writeString(value.configuration)
            buffer.writeString(value.platform)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ConfigurationAndPlatform (")
        printer.indent {
            print("configuration = "); configuration.print(printer); println()
            print("platform = "); platform.print(printer); println()
        }
        printer.print(")")
    }
}

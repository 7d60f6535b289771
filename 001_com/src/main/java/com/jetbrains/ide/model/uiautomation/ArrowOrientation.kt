/*
 * Defines three arrow orientations and their wire format. The companion's read and write both
 * delegate to one marshaller, which encodes a value as its ordinal in an int and decodes by
 * indexing values(). Reordering or inserting entries therefore changes what already-encoded
 * numbers mean.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.UniversalMarshaller
import kotlin.reflect.KClass

@Suppress("EXPERIMENTAL_API_USAGE","EXPERIMENTAL_UNSIGNED_LITERALS","PackageDirectoryMismatch","UnusedImport","unused","LocalVariableName","CanBeVal","PropertyName","EnumEntryName","ClassName","ObjectPropertyName","UnusedMainParameter","UnusedEquals")
enum class ArrowOrientation {
    RIGHT, 
    LEFT, 
    BOTH;
    companion object : IMarshaller<ArrowOrientation> {
        override val _type: KClass<ArrowOrientation> = ArrowOrientation::class
        /**
         * A fixed id is built on each access and identifies this type to the serializer.
         */
        override val id: RdId get() = RdId(4842709457003493434L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ArrowOrientation  {
            return marshaller.read(ctx, buffer)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ArrowOrientation)  {
            return marshaller.write(ctx, buffer, value)
        }
        
        val marshaller: UniversalMarshaller<ArrowOrientation> = FrameworkMarshallers.create<ArrowOrientation>(ArrowOrientation::class, {buffer: AbstractBuffer ->
            val offset = buffer.readInt()
            val values = ArrowOrientation.values()
            // Out-of-range input such as 3 or -1, with lastIndex 2, fails with
            // IllegalArgumentException instead of an index error.
            require(offset in 0..values.lastIndex) { "'$offset' not in range of ${ArrowOrientation::class.simpleName} values: [0..${values.lastIndex}]" }
            values[offset]}, {stream: AbstractBuffer, value: ArrowOrientation -> stream.writeInt(value.ordinal)})
    }
}

/*
 * Represents a value entity whose concrete subtype this side does not recognise, keeping the base
 * fields usable while holding the unrecognised tail as raw bytes. Instances come from
 * ValueEntityModelBase.readUnknownInstance, never from this companion's read, which throws. The
 * companion's write emits the id, name and both calls in the same order that reader parses them,
 * then appends the stored bytes. An unknown entity can therefore be written onward without losing
 * its extra data. Printing and cloning cover only the named fields, not the raw bytes.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class ValueEntityModelBase_Unknown internal constructor(
    name: String,
    _computeChildren: RdCall<ComputeChildrenArgBase, List<ValueEntityModelBase>>,
    _computeChildrenWithProperties: RdCall<ComputeChildrenWithPropertiesArg, List<EntityBase>>,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : ValueEntityModelBase(name, _computeChildren, _computeChildrenWithProperties), IUnknownInstance  {
    //companion
    
    companion object : IMarshaller<ValueEntityModelBase_Unknown> {
        override val _type: KClass<ValueEntityModelBase_Unknown> = ValueEntityModelBase_Unknown::class
        override val id: RdId get() = RdId(109539689123146212)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ValueEntityModelBase_Unknown {
            // Reading needs the unknown id and the declared object size, which only
            // readUnknownInstance receives. Any route through this method fails at once.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ValueEntityModelBase_Unknown)  {
            value.rdid.write(buffer)
            buffer.writeString(value.name)
            RdCall.write(ctx, buffer, value._computeChildren)
            RdCall.write(ctx, buffer, value._computeChildrenWithProperties)
            // The raw tail is appended unchanged after the known fields. The output therefore has
            // the same layout that readUnknownInstance consumed, provided the base field order
            // stays in step with that reader.
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
        
        
        /**
         * These are the same list serializers the base reader uses. The private secondary
         * constructor builds its new calls with them, so fresh calls serialize results the way
         * read ones do.
         */
        private val __ValueEntityModelBaseListSerializer = AbstractPolymorphic(ValueEntityModelBase).list()
        private val __EntityBaseListSerializer = AbstractPolymorphic(EntityBase).list()
        
        
    }
    
    
    //secondary constructor
    private constructor(name: String, unknownId: RdId, unknownBytes: ByteArray) : this(
        name,
        RdCall<ComputeChildrenArgBase, List<ValueEntityModelBase>>(AbstractPolymorphic(ComputeChildrenArgBase), __ValueEntityModelBaseListSerializer),
        RdCall<ComputeChildrenWithPropertiesArg, List<EntityBase>>(ComputeChildrenWithPropertiesArg, __EntityBaseListSerializer),
        unknownId,
        unknownBytes
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        // Only the name and the two calls are printed; unknownId and unknownBytes do not appear in
        // the output.
        printer.println("ValueEntityModelBase_Unknown (")
        printer.indent {
            print("name = "); name.print(printer); println()
            print("computeChildren = "); _computeChildren.print(printer); println()
            print("computeChildrenWithProperties = "); _computeChildrenWithProperties.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ValueEntityModelBase_Unknown   {
        // Both calls are copied polymorphically into new unbound calls. The name, unknown id and
        // byte array are passed through as they are.
        return ValueEntityModelBase_Unknown(
            name,
            _computeChildren.deepClonePolymorphic(),
            _computeChildrenWithProperties.deepClonePolymorphic(),
            unknownId,
            unknownBytes
        )
    }
    
}

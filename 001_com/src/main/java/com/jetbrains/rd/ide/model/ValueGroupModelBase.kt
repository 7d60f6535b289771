/*
 * Declares an open value-group entity that adds a nullable comment to the named base entity and
 * its two calls. Its companion serves two roles: as a marshaller it reads and writes concrete
 * instances, and as an abstract declaration it reads subtypes this side does not recognise,
 * keeping their extra bytes in ValueGroupModelBase_Unknown. Both readers and the writer share one
 * field order: id, name, computeChildren, computeChildrenWithProperties, then comment. Changing
 * that order in one place requires the same change in the others. A public secondary constructor
 * builds fresh calls for callers that supply only a comment and a name.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

open class ValueGroupModelBase protected constructor(
    val comment: String?, name: String,
    _computeChildren: RdCall<ComputeChildrenArgBase, List<ValueEntityModelBase>>,
    _computeChildrenWithProperties: RdCall<ComputeChildrenWithPropertiesArg, List<EntityBase>>) : ValueEntityModelBase(name, _computeChildren, _computeChildrenWithProperties) {
    
    //companion
    
    companion object : IMarshaller<ValueGroupModelBase>, IAbstractDeclaration<ValueGroupModelBase> {
        /**
         * This parses the same leading fields as read does, including the comment, before treating
         * the rest as belonging to the unrecognised subtype.
         */
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ValueGroupModelBase  {
            val objectStartPosition = buffer.position
            val id = RdId.read(buffer)
            val name = buffer.readString()
            val computeChildren = RdCall.read(ctx, buffer, AbstractPolymorphic(ComputeChildrenArgBase), __ValueEntityModelBaseListSerializer)
            val computeChildrenWithProperties = RdCall.read(ctx, buffer, ComputeChildrenWithPropertiesArg, __EntityBaseListSerializer)
            // readNullable first reads a presence marker, so a comment written as null comes back
            // as null rather than as a string.
            val comment = buffer.readNullable { buffer.readString() }
            // Everything between the end of the comment and start plus size is kept raw. If the
            // known fields used exactly size bytes, the array is empty.
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position).apply {
                buffer.readByteArrayRaw(this)
            }
            return ValueGroupModelBase_Unknown(comment, name, computeChildren, computeChildrenWithProperties, unknownId, unknownBytes).withId(id)
        }
        
        
        override val _type: KClass<ValueGroupModelBase> = ValueGroupModelBase::class
        override val id: RdId get() = RdId(4907127586477766297)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ValueGroupModelBase  {
            val id = RdId.read(buffer)
            val name = buffer.readString()
            val computeChildren = RdCall.read(ctx, buffer, AbstractPolymorphic(ComputeChildrenArgBase), __ValueEntityModelBaseListSerializer)
            val computeChildrenWithProperties = RdCall.read(ctx, buffer, ComputeChildrenWithPropertiesArg, __EntityBaseListSerializer)
            // Comment is read last, after the calls, as write and readUnknownInstance place it.
            val comment = buffer.readNullable { buffer.readString() }
            // withId restores the id that was read first, so the rebuilt entity keeps the identity
            // the writer gave it.
            return ValueGroupModelBase(comment, name, computeChildren, computeChildrenWithProperties).withId(id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ValueGroupModelBase)  {
            value.rdid.write(buffer)
            buffer.writeString(value.name)
            RdCall.write(ctx, buffer, value._computeChildren)
            RdCall.write(ctx, buffer, value._computeChildrenWithProperties)
            // writeNullable writes the presence marker that both readers check before reading the
            // string.
            buffer.writeNullable(value.comment) { buffer.writeString(it) }
        }
        
        
        /**
         * Besides serving read and readUnknownInstance, these serializers are also used by the
         * public secondary constructor when it creates new calls.
         */
        private val __ValueEntityModelBaseListSerializer = AbstractPolymorphic(ValueEntityModelBase).list()
        private val __EntityBaseListSerializer = AbstractPolymorphic(EntityBase).list()
        
        
    }
    
    
    
    //secondary constructor
    constructor(comment: String?, name: String) : this(
        comment,
        name,
        RdCall<ComputeChildrenArgBase, List<ValueEntityModelBase>>(AbstractPolymorphic(ComputeChildrenArgBase), __ValueEntityModelBaseListSerializer),
        RdCall<ComputeChildrenWithPropertiesArg, List<EntityBase>>(ComputeChildrenWithPropertiesArg, __EntityBaseListSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter) {
        // The comment is printed first, ahead of the base fields, which differs from its position
        // last in the wire order.
        printer.println("ValueGroupModelBase (")
        printer.indent {
            print("comment = "); comment.print(printer); println()
            print("name = "); name.print(printer); println()
            print("computeChildren = "); _computeChildren.print(printer); println()
            print("computeChildrenWithProperties = "); _computeChildrenWithProperties.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ValueGroupModelBase   {
        // This always builds a plain ValueGroupModelBase with the same comment and name and
        // polymorphic deep copies of both calls. The result is a new, unbound entity.
        return ValueGroupModelBase(
            comment,
            name,
            _computeChildren.deepClonePolymorphic(),
            _computeChildrenWithProperties.deepClonePolymorphic()
        )
    }
    
}

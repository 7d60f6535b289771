package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Holds an instance of a subtype of ValueGroupModelBase unknown to this side, to write it back
 * unchanged.
 */
class ValueGroupModelBase_Unknown (
    comment: String?,
    name: String,
    _computeChildren: RdCall<ComputeChildrenArgBase, List<ValueEntityModelBase>>,
    _computeChildrenWithProperties: RdCall<ComputeChildrenWithPropertiesArg, List<EntityBase>>,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : ValueGroupModelBase(comment, name, _computeChildren, _computeChildrenWithProperties), IUnknownInstance {
    //companion
    
    companion object : IMarshaller<ValueGroupModelBase_Unknown> {
        override val _type: KClass<ValueGroupModelBase_Unknown> = ValueGroupModelBase_Unknown::class
        override val id: RdId get() = RdId(-2275396735473307432L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ValueGroupModelBase_Unknown  {
            // Unknown instances come only from readUnknownInstance, which knows their size.
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        /**
         * The known fields in the order ValueGroupModelBase writes them, then the raw bytes.
         */
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ValueGroupModelBase_Unknown)  {
            value.rdid.write(buffer)
            buffer.writeString(value.name)
            RdCall.write(ctx, buffer, value.computeChildren)
            RdCall.write(ctx, buffer, value.computeChildrenWithProperties)
            buffer.writeNullable(value.comment) { buffer.writeString(it) }
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("ValueGroupModelBase_Unknown (")
        printer.indent {
            print("comment = "); comment.print(printer); println()
            print("name = "); name.print(printer); println()
            print("computeChildren = "); computeChildren.print(printer); println()
            print("computeChildrenWithProperties = "); computeChildrenWithProperties.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ValueGroupModelBase_Unknown   {
        return ValueGroupModelBase_Unknown(
            comment,
            name,
            computeChildren.deepClonePolymorphic(),
            computeChildrenWithProperties.deepClonePolymorphic(),
            unknownId,
            unknownBytes
        )
    }
}

/*
 * Declares the abstract base for value entities that carry a name and two remote calls, one
 * returning child value entities and one returning child entities with properties. Its companion
 * handles subtypes this side does not recognise: it parses the known base fields, keeps the rest
 * of the object as raw bytes, and wraps everything in ValueEntityModelBase_Unknown under the id
 * that was read. Both calls are registered as bindable children at construction, so they are in
 * place before the entity is ever bound.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdCall

abstract class ValueEntityModelBase (
    val name: String,
    protected val _computeChildren: RdCall<ComputeChildrenArgBase, List<ValueEntityModelBase>>,
    protected val _computeChildrenWithProperties: RdCall<ComputeChildrenWithPropertiesArg, List<EntityBase>>) : RdBindableBase() {
    
    //companion
    
    companion object : IAbstractDeclaration<ValueEntityModelBase> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ValueEntityModelBase  {
            val objectStartPosition = buffer.position
            val id = RdId.read(buffer)
            val name = buffer.readString()
            val computeChildren = RdCall.read(ctx, buffer, AbstractPolymorphic(ComputeChildrenArgBase), __ValueEntityModelBaseListSerializer)
            val computeChildrenWithProperties = RdCall.read(ctx, buffer, ComputeChildrenWithPropertiesArg, __EntityBaseListSerializer)
            // The leftover length is the declared size minus what the known fields consumed. For
            // example, with a start of 100, a size of 40 and a position of 130 after the calls, 10
            // raw bytes are kept for later rewriting.
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position).apply {
                buffer.readByteArrayRaw(this)
            }
            return ValueEntityModelBase_Unknown(name, computeChildren, computeChildrenWithProperties, unknownId, unknownBytes).withId(id)
        }
        
        
        private val __ValueEntityModelBaseListSerializer = AbstractPolymorphic(ValueEntityModelBase).list()
        private val __EntityBaseListSerializer = AbstractPolymorphic(EntityBase).list()
        
        
    }
    
    
    
    //fields
    val computeChildren get() = _computeChildren
    val computeChildrenWithProperties get() = _computeChildrenWithProperties
    
    init {
        // Only this call is switched to async, and this is done on every instance. computeChildren
        // keeps the call's default setting.
        _computeChildrenWithProperties.async = true
    }
    
    init {
        // The names label the calls as children of this entity, so binding the entity also binds
        // both calls.
        bindableChildren.add("computeChildren" to _computeChildren)
        bindableChildren.add("computeChildrenWithProperties" to _computeChildrenWithProperties)
    }
    
}

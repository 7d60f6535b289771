package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The unit-test sessions of the solution: which one is active.
 */
class RdUnitTestSessionManager private constructor(
    private val _activeSessionId: RdOptionalProperty<java.util.UUID>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<RdUnitTestSessionManager> {
        override val _type: KClass<RdUnitTestSessionManager> = RdUnitTestSessionManager::class
        override val id: RdId get() = RdId(7184669310580452148L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RdUnitTestSessionManager  {
            val _id = RdId.read(buffer)
            val _activeSessionId = RdOptionalProperty.read(ctx, buffer, com.jetbrains.rd.framework.FrameworkMarshallers.create(java.util.UUID::class, { java.util.UUID(it.readLong(), it.readLong()) }, { b, v -> b.writeLong(v.mostSignificantBits); b.writeLong(v.leastSignificantBits) }))
            return RdUnitTestSessionManager(_activeSessionId).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RdUnitTestSessionManager)  {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._activeSessionId)
        }
    }
    //fields
    val activeSessionId: IOptProperty<java.util.UUID> get() = _activeSessionId
    //initializer
    init {
        bindableChildren.add("activeSessionId" to _activeSessionId)
    }
    
    //secondary constructor
    constructor(
    ) : this(
        RdOptionalProperty<java.util.UUID>(com.jetbrains.rd.framework.FrameworkMarshallers.create(java.util.UUID::class, { java.util.UUID(it.readLong(), it.readLong()) }, { b, v -> b.writeLong(v.mostSignificantBits); b.writeLong(v.leastSignificantBits) }))
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("RdUnitTestSessionManager (")
        printer.indent {
            print("activeSessionId = "); _activeSessionId.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): RdUnitTestSessionManager   {
        return RdUnitTestSessionManager(
            _activeSessionId.deepClonePolymorphic()
        )
    }
}

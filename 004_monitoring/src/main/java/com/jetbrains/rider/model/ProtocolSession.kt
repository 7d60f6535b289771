package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * One monitored process as the backend sees it: how it was started, and its pid once known.
 */
class ProtocolSession private constructor(
    val debug: Boolean,
    val autoAttach: Boolean,
    val native: Boolean,
    private val _pid: RdProperty<Int?>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<ProtocolSession> {
        override val _type: KClass<ProtocolSession> = ProtocolSession::class
        override val id: RdId get() = RdId(-6114930287521405012)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ProtocolSession  {
            val _id = RdId.read(buffer)
            val debug = buffer.readBool()
            val autoAttach = buffer.readBool()
            val native = buffer.readBool()
            val _pid = RdProperty.read(ctx, buffer, __IntNullableSerializer)
            return ProtocolSession(debug, autoAttach, native, _pid).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ProtocolSession)  {
            value.rdid.write(buffer)
            buffer.writeBool(value.debug)
            buffer.writeBool(value.autoAttach)
            buffer.writeBool(value.native)
            RdProperty.write(ctx, buffer, value._pid)
        }
        
        private val __IntNullableSerializer = FrameworkMarshallers.Int.nullable()
        
    }
    //fields
    val pid: IProperty<Int?> get() = _pid
    //initializer
    init {
        _pid.optimizeNested = true
    }
    
    init {
        bindableChildren.add("pid" to _pid)
    }
    
    //secondary constructor
    constructor(
        debug: Boolean,
        autoAttach: Boolean,
        native: Boolean
    ) : this(
        debug,
        autoAttach,
        native,
        RdProperty<Int?>(null, __IntNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("ProtocolSession (")
        printer.indent {
            print("debug = "); debug.print(printer); println()
            print("autoAttach = "); autoAttach.print(printer); println()
            print("native = "); native.print(printer); println()
            print("pid = "); _pid.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): ProtocolSession   {
        return ProtocolSession(
            debug,
            autoAttach,
            native,
            _pid.deepClonePolymorphic()
        )
    }
}

/*
 * Wraps one signal of declarative hint events as a keyed markup model extension that the rd
 * protocol can serialize, bind and clone. The companion writes the rd id, then the key, then the
 * signal, and read consumes them in that order and reapplies the id with withId. The init block
 * registers the signal as the bindable child "sendEvent", so binding the model also binds the
 * signal.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

class DeclarativeInlayHintEventsModel private constructor(
    private val _sendEvent: RdSignal<DeclarativeHintEvent>, key: String
) : MarkupModelExtension(key) {
    companion object : IMarshaller<DeclarativeInlayHintEventsModel> {
        override val _type: KClass<DeclarativeInlayHintEventsModel> = DeclarativeInlayHintEventsModel::class
        override val id: RdId get() = RdId(564749891577024257)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DeclarativeInlayHintEventsModel  {
            val _id = RdId.read(buffer)
            val key = buffer.readString()
            // AbstractPolymorphic lets the signal carry any DeclarativeHintEvent subtype, such as
            // DeclarativeHintOpenMenuEvent.
            val sendEvent = RdSignal.read(ctx, buffer, AbstractPolymorphic(DeclarativeHintEvent))
            val res = DeclarativeInlayHintEventsModel(sendEvent, key)
            // Restores the identity that write stored, so the read model matches its counterpart
            // on the other side.
            res.withId(_id)
            return res
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DeclarativeInlayHintEventsModel)  {
            value.rdid.write(buffer)
            buffer.writeString(value.key)
            RdSignal.write(ctx, buffer, value._sendEvent)
        }
        
        
    }
    
    /**
     * Callers get only the ISignal view, while the RdSignal stays private for serialization and
     * cloning.
     */
    val sendEvent: ISignal<DeclarativeHintEvent> get() = _sendEvent
    
    /**
     * Public entry point that starts with a fresh signal; the private constructor takes an
     * existing one for read and deepClone.
     */
    constructor(key: String) : this(
        RdSignal(AbstractPolymorphic(DeclarativeHintEvent)),
        key
    )
    
    init {
        bindableChildren.add("sendEvent" to _sendEvent)
    }
    
    override fun print(printer: PrettyPrinter)  {
        printer.println("DeclarativeInlayHintEventsModel (")
        printer.indent {
            print("sendEvent = "); _sendEvent.print(printer); println()
            print("key = "); key.print(printer); println()
        }
        printer.print(")")
    }
    
    /**
     * The signal is cloned polymorphically and the key is reused; no withId call is made, so the
     * clone does not take this model's id.
     */
    override fun deepClone(): DeclarativeInlayHintEventsModel  {
        return DeclarativeInlayHintEventsModel(
            _sendEvent.deepClonePolymorphic(), 
            key
        )
    }
}

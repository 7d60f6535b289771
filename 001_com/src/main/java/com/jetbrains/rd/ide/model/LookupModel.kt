/*
 * Exposes two nullable CustomLookupModel properties, customLookup and clientLookup, as an rd
 * extension. The internal constructor creates both empty with a shared nullable serializer. The
 * init block registers them as named bindable children so they bind along with the extension.
 * deepClone copies both into a fresh instance through the private constructor.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter

class LookupModel private constructor(
    private val _customLookup: RdProperty<CustomLookupModel?>,
    private val _clientLookup: RdProperty<CustomLookupModel?>
) : RdExtBase() {
    //companion
    
    companion object : ISerializersOwner {
        /**
         * Created once and shared by both properties; nullable() lets either property hold null,
         * which is also their starting value.
         */
        private val __CustomLookupModelNullableSerializer = CustomLookupModel.nullable()
        
        /**
         * Left empty because this extension registers no serializers of its own.
         */
        override fun registerSerializersCore(serializers: ISerializers)  {
        }
        
        
        const val serializationHash = -6609665764229851633L
        
    }
    override val serializersOwner: ISerializersOwner get() = LookupModel
    override val serializationHash: Long get() = LookupModel.serializationHash
    
    //fields
    val customLookup: IProperty<CustomLookupModel?> get() = _customLookup
    val clientLookup: IProperty<CustomLookupModel?> get() = _clientLookup
    //initializer
    init {
        // Each property must be listed here to take part when the extension is bound, and the
        // string is the name it is registered under.
        bindableChildren.add("customLookup" to _customLookup)
        bindableChildren.add("clientLookup" to _clientLookup)
    }
    
    //secondary constructor
    internal constructor(
    ) : this(
        RdProperty<CustomLookupModel?>(null, __CustomLookupModelNullableSerializer),
        RdProperty<CustomLookupModel?>(null, __CustomLookupModelNullableSerializer)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("LookupModel (")
        printer.indent {
            print("customLookup = "); _customLookup.print(printer); println()
            print("clientLookup = "); _clientLookup.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): LookupModel   {
        // deepClonePolymorphic copies each property, so the clone holds its own properties rather
        // than sharing these ones.
        return LookupModel(
            _customLookup.deepClonePolymorphic(),
            _clientLookup.deepClonePolymorphic()
        )
    }
    //threading
    override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

/*
 * Defines a protocol extension that offers one remote call, which takes no argument and answers
 * with a list of strings. The call uses the void marshaller for its request and a string-list
 * serializer for its response. It is marked async and registered as a bindable child, so it binds
 * with the extension. The companion adds no custom serializers, and its hash is exposed through
 * the instance so peers can compare model definitions.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.string.PrettyPrinter

class CsatTechnologiesModel private constructor(
  private val _getCsatTechnologies: RdCall<Unit, List<String>>
) : RdExtBase()
 {
  //companion
  
  companion object : ISerializersOwner {
    /**
     * Left empty because the call uses only framework marshallers.
     */
    override fun registerSerializersCore(serializers: ISerializers)  {
    }
    
    
    private val __StringListSerializer = FrameworkMarshallers.String.list()
    
    /**
     * Returned by serializationHash below, so the two sides can detect mismatched model
     * definitions.
     */
    const val serializationHash = -4028036569484746778L
    
  }
  override val serializersOwner: ISerializersOwner get() = CsatTechnologiesModel
  override val serializationHash: Long get() = CsatTechnologiesModel.serializationHash
  //fields
  val getCsatTechnologies: RdCall<Unit, List<String>> get() = _getCsatTechnologies
  //initializer
  init {
    _getCsatTechnologies.async = true
  }
  
  init {
    bindableChildren.add("getCsatTechnologies" to _getCsatTechnologies)
  }
  //secondary constructor
  constructor(): this(
    RdCall<Unit, List<String>>(FrameworkMarshallers.Void, CsatTechnologiesModel.__StringListSerializer)
  )
  //pretty print
  override fun print(printer: PrettyPrinter)  {
    printer.println("CsatTechnologiesModel (")
    printer.indent {
      print("getCsatTechnologies = "); _getCsatTechnologies.print(printer); println()
    }
    printer.print(")")
  }
  //deepClone
  override fun deepClone(): CsatTechnologiesModel   {
    return CsatTechnologiesModel(
      _getCsatTechnologies.deepClonePolymorphic()
    )
  }
  //threading
  override val extThreading: ExtThreadingKind get() = ExtThreadingKind.Default
}

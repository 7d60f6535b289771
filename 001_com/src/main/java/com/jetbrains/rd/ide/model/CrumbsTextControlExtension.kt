/*
 * Defines a text-control extension that carries two reactive properties: a crumb session that may
 * be null, and an optional availability flag. Its companion marshaller writes the entity id and
 * then the two properties in a fixed order, and reads them back in that same order. On read it
 * builds the object again and puts the id back on it. Both properties are marked async and
 * registered as bindable children, so they bind together with the extension. Printing and deep
 * cloning go through the same two properties.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

class CrumbsTextControlExtension private constructor(
  private val _crumbsSession: RdProperty<CrumbSession?>,
  private val _isAvailable: RdOptionalProperty<Boolean>
) : TextControlExtension()
 {
  //companion
  
  companion object : IMarshaller<CrumbsTextControlExtension> {
    override val _type: KClass<CrumbsTextControlExtension> = CrumbsTextControlExtension::class
    override val id: RdId get() = RdId(1111120232266392346L)
    
    @Suppress("UNCHECKED_CAST")
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CrumbsTextControlExtension  {
      // The read order must match the order in write (id, crumbsSession, isAvailable), or the
      // buffer is decoded into the wrong fields.
      val id = RdId.read(buffer)
      val _crumbsSession = RdProperty.read(ctx, buffer, crumbSessionNullableSerializer)
      val _isAvailable = RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
      val res = CrumbsTextControlExtension(_crumbsSession, _isAvailable)
      // Puts the received id back on the new instance, so both ends refer to the same entity.
      res.withId(id)
      return res
    }
    
    
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CrumbsTextControlExtension)  {
      value.rdid.write(buffer)
      RdProperty.write(ctx, buffer, value._crumbsSession)
      RdOptionalProperty.write(ctx, buffer, value._isAvailable)
    }
    
    /**
     * Shared by read and the no-argument constructor, so the session property can hold null when
     * there is no session.
     */
    private val crumbSessionNullableSerializer = CrumbSession.nullable()
  }
  //fields
  val crumbsSession: IProperty<CrumbSession?> get() = _crumbsSession
  val isAvailable: IOptProperty<Boolean> get() = _isAvailable
  //initializer
  init {
    // Marking both properties async lets their values be set and delivered off the protocol's
    // scheduler thread.
    _crumbsSession.async = true
    _isAvailable.async = true
  }
  
  init {
    _isAvailable.optimizeNested = true
    
    // The string keys name each child in the binding hierarchy; a property not added here would
    // not be bound with the extension.
    bindableChildren.add("crumbsSession" to _crumbsSession)
    bindableChildren.add("isAvailable" to _isAvailable)
  }
  //constructor
  constructor() : this(
    RdProperty<CrumbSession?>(null, crumbSessionNullableSerializer),
    RdOptionalProperty<Boolean>(FrameworkMarshallers.Bool)
  )
  //pretty print
  override fun print(printer: PrettyPrinter)  {
    // Prints the two properties indented inside parentheses, one per line.
    printer.println("CrumbsTextControlExtension (")
    printer.indent {
      print("crumbsSession = "); _crumbsSession.print(printer); println()
      print("isAvailable = "); _isAvailable.print(printer); println()
    }
    printer.print(")")
  }
  //deepClone
  override fun deepClone(): CrumbsTextControlExtension   {
    // Each property is cloned separately, so the copy shares no reactive state with the source,
    // and it carries no id because withId is not called.
    return CrumbsTextControlExtension(
      _crumbsSession.deepClonePolymorphic(),
      _isAvailable.deepClonePolymorphic()
    )
  }
}

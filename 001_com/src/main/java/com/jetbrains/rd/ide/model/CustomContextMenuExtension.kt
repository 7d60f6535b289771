/*
 * Defines a text-control extension with no state of its own, so only its id crosses the wire.
 * Write sends the id; read takes it and attaches it to a fresh instance, so both ends agree on
 * identity. Printing and cloning have no fields to visit.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

class CustomContextMenuExtension : TextControlExtension()
 {
  //companion
  
  companion object : IMarshaller<CustomContextMenuExtension> {
    override val _type: KClass<CustomContextMenuExtension> = CustomContextMenuExtension::class
    override val id: RdId get() = RdId(7224180332404025269L)
    
    @Suppress("UNCHECKED_CAST")
    override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): CustomContextMenuExtension  {
      val id = RdId.read(buffer)
      // A bare instance is enough because nothing besides the id was written.
      val res = CustomContextMenuExtension()
      res.withId(id)
      return res
    }
    
    
    override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: CustomContextMenuExtension)  {
      value.rdid.write(buffer)
    }
  }
  //pretty print
  override fun print(printer: PrettyPrinter)  {
    printer.println("CustomContextMenuExtension (")
    // With no fields to show, this prints only the name and an empty pair of parentheses.
    printer.print(")")
  }
  //deepClone
  override fun deepClone(): CustomContextMenuExtension   {
    // Returns a new instance that does not carry the source's id.
    return CustomContextMenuExtension(
    )
  }
}

/*
 * Holds a border whose subtype id was not recognized and keeps its payload bytes, so it can be
 * written back unchanged. Its marshaller only writes: it emits the stored bytes raw. Reading
 * through it throws, because such instances are built by BeAbstractBorder's readUnknownInstance.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

class BeAbstractBorder_Unknown (
    override val unknownId: RdId,
    val unknownBytes: ByteArray) : BeAbstractBorder() 
     , IUnknownInstance {
    
    companion object : IMarshaller<BeAbstractBorder_Unknown> {
        override val _type: KClass<BeAbstractBorder_Unknown> = BeAbstractBorder_Unknown::class
        override val id: RdId get() = RdId(-2040902961515660497L)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeAbstractBorder_Unknown  {
            throw NotImplementedError("Unknown instances should not be read via serializer")
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeAbstractBorder_Unknown)   {
            // Writes just the stored bytes, with no length prefix or id added here.
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
        
        
    }
    /**
     * Any two instances are equal, since neither unknownId nor unknownBytes is compared; the
     * constant hashCode of 0 agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as BeAbstractBorder_Unknown
        return true
    }
    override fun hashCode(): Int {
        var __r = 0
        return __r
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("BeAbstractBorder_Unknown (")
        printer.print(")")
    }
    /**
     * toString reuses print through a PrettyPrinter set to single-line output.
     */
    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}

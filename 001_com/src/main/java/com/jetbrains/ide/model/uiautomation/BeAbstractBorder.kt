/*
 * Declares the printable base for borders and how a border of unrecognized subtype is read, by
 * copying its payload raw into a BeAbstractBorder_Unknown tagged with the unknown id.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

abstract class BeAbstractBorder : IPrintable {
    companion object : IAbstractDeclaration<BeAbstractBorder> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): BeAbstractBorder  {
            // The length works out to exactly size, since no id is read first here.
            val unknownBytes = ByteArray(buffer.position + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return BeAbstractBorder_Unknown(unknownId, unknownBytes)
        }
    }
}

package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.util.string.IPrintable

/**
 * Settings of an editor control.
 */
abstract class BeEditorSettings : IPrintable {
    companion object : IAbstractDeclaration<BeEditorSettings> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): BeEditorSettings {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return BeEditorSettings_Unknown(unknownId, unknownBytes)
        }
    }
}

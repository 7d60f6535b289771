package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty

/**
 * A control of a UI that the backend builds; the frontend shows it through the view registry.
 */
abstract class BeControl (
    protected val _enabled: RdProperty<Boolean>,
    protected val _visible: RdOptionalProperty<ControlVisibility>,
    protected val _focused: RdProperty<Boolean>
) : RdBindableBase() {
    //companion

    companion object : IAbstractDeclaration<BeControl> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): BeControl {
            val objectStartPosition = buffer.position
            val _id = RdId.read(buffer)
            val _enabled = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val _visible = RdOptionalProperty.read(ctx, buffer, ControlVisibility)
            val _focused = RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return BeControl_Unknown(_enabled, _visible, _focused, unknownId, unknownBytes).withId(_id)
        }
    }
    //fields
    val enabled: IProperty<Boolean> get() = _enabled
    val visible: IOptProperty<ControlVisibility> get() = _visible
    val focused: IProperty<Boolean> get() = _focused
    //initializer
    init {
        _enabled.optimizeNested = true
        _visible.optimizeNested = true
        _focused.optimizeNested = true
    }

    init {
        bindableChildren.add("enabled" to _enabled)
        bindableChildren.add("visible" to _visible)
        bindableChildren.add("focused" to _focused)
    }
}

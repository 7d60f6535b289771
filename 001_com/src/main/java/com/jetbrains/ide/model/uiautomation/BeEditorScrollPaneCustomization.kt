package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Additions to an editor's scroll pane.
 */
class BeEditorScrollPaneCustomization private constructor(
    private val _verticalLeadingComponent: RdProperty<BeControl?>
) : RdBindableBase() {
    //companion

    companion object : IMarshaller<BeEditorScrollPaneCustomization> {
        override val _type: KClass<BeEditorScrollPaneCustomization> = BeEditorScrollPaneCustomization::class
        override val id: RdId get() = RdId(515257853275041669L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorScrollPaneCustomization {
            val _id = RdId.read(buffer)
            val _verticalLeadingComponent = RdProperty.read(ctx, buffer, __BeControlNullableSerializer)
            return BeEditorScrollPaneCustomization(_verticalLeadingComponent).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorScrollPaneCustomization) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._verticalLeadingComponent)
        }

        private val __BeControlNullableSerializer = AbstractPolymorphic(BeControl).nullable()
    }
    //fields
    val verticalLeadingComponent: IProperty<BeControl?> get() = _verticalLeadingComponent
    //initializer
    init {
        bindableChildren.add("verticalLeadingComponent" to _verticalLeadingComponent)
    }
    //secondary constructor
    constructor() : this(
        RdProperty<BeControl?>(null, __BeControlNullableSerializer)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorScrollPaneCustomization (")
        printer.indent {
            print("verticalLeadingComponent = "); _verticalLeadingComponent.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorScrollPaneCustomization {
        return BeEditorScrollPaneCustomization(
            _verticalLeadingComponent.deepClonePolymorphic()
        )
    }
}

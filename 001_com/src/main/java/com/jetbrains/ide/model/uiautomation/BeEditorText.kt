package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.ide.model.RichAttributedTextModel
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The highlighted text of an editor control.
 */
class BeEditorText private constructor(
    private val _text: RdOptionalProperty<RichAttributedTextModel>
) : RdBindableBase() {
    //companion

    companion object : IMarshaller<BeEditorText> {
        override val _type: KClass<BeEditorText> = BeEditorText::class
        override val id: RdId get() = RdId(428928345724388651L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeEditorText {
            val _id = RdId.read(buffer)
            val _text = RdOptionalProperty.read(ctx, buffer, RichAttributedTextModel)
            return BeEditorText(_text).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeEditorText) {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._text)
        }
    }
    //fields
    val text: IOptProperty<RichAttributedTextModel> get() = _text
    //initializer
    init {
        _text.optimizeNested = true
    }

    init {
        bindableChildren.add("text" to _text)
    }
    //secondary constructor
    constructor() : this(
        RdOptionalProperty<RichAttributedTextModel>(RichAttributedTextModel)
    )

    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeEditorText (")
        printer.indent {
            print("text = "); _text.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeEditorText {
        return BeEditorText(
            _text.deepClonePolymorphic()
        )
    }
}

package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * A child of a grid-bag panel with its constraints as JSON.
 */
class BeControlWithConstraints constructor(
    val content: BeControl,
    val constraints: String
) : RdBindableBase() {
    //companion

    companion object : IMarshaller<BeControlWithConstraints> {
        override val _type: KClass<BeControlWithConstraints> = BeControlWithConstraints::class
        override val id: RdId get() = RdId(-589497352339220153L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeControlWithConstraints {
            val _id = RdId.read(buffer)
            val content = ctx.serializers.readPolymorphic<BeControl>(ctx, buffer, BeControl)
            val constraints = buffer.readString()
            return BeControlWithConstraints(content, constraints).withId(_id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeControlWithConstraints) {
            value.rdid.write(buffer)
            ctx.serializers.writePolymorphic(ctx, buffer, value.content)
            buffer.writeString(value.constraints)
        }
    }
    //fields
    //initializer
    init {
        bindableChildren.add("content" to content)
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeControlWithConstraints (")
        printer.indent {
            print("content = "); content.print(printer); println()
            print("constraints = "); constraints.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): BeControlWithConstraints {
        return BeControlWithConstraints(
            content.deepClonePolymorphic(),
            constraints
        )
    }
}

package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/** A child page of a backend settings page. */
data class ConfigurableChild(val id: String, val displayName: String) : IPrintable {
    companion object : IMarshaller<ConfigurableChild> {
        override val _type: KClass<ConfigurableChild> = ConfigurableChild::class
        override val id: RdId get() = RdId(-904982424812038145L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = ConfigurableChild(buffer.readString(), buffer.readString())
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConfigurableChild) {
            buffer.writeString(value.id)
            buffer.writeString(value.displayName)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("ConfigurableChild (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("displayName = "); displayName.print(printer); println()
        }
        printer.print(")")
    }
}

/** A backend settings page: where it stands in the settings tree, and the class that makes it. */
data class ConfigurableInfo(val id: String, val displayName: String, val description: String?, val parentId: String?, val children: List<ConfigurableChild>?, val isTopComponentProvider: Boolean, val weight: Int, val projectId: String?, val className: String) : IPrintable {
    companion object : IMarshaller<ConfigurableInfo> {
        override val _type: KClass<ConfigurableInfo> = ConfigurableInfo::class
        override val id: RdId get() = RdId(5610532238916047719L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConfigurableInfo {
            val id = buffer.readString()
            val displayName = buffer.readString()
            val description = buffer.readNullable { buffer.readString() }
            val parentId = buffer.readNullable { buffer.readString() }
            val children = buffer.readNullable { buffer.readList { ConfigurableChild.read(ctx, buffer) } }
            val isTopComponentProvider = buffer.readBoolean()
            val weight = buffer.readInt()
            val projectId = buffer.readNullable { buffer.readString() }
            val className = buffer.readString()
            return ConfigurableInfo(id, displayName, description, parentId, children, isTopComponentProvider, weight, projectId, className)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConfigurableInfo) {
            buffer.writeString(value.id)
            buffer.writeString(value.displayName)
            buffer.writeNullable(value.description) { buffer.writeString(it) }
            buffer.writeNullable(value.parentId) { buffer.writeString(it) }
            buffer.writeNullable(value.children) { buffer.writeList(it) { ConfigurableChild.write(ctx, buffer, it) } }
            buffer.writeBoolean(value.isTopComponentProvider)
            buffer.writeInt(value.weight)
            buffer.writeNullable(value.projectId) { buffer.writeString(it) }
            buffer.writeString(value.className)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("ConfigurableInfo (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("displayName = "); displayName.print(printer); println()
            print("description = "); description.print(printer); println()
            print("parentId = "); parentId.print(printer); println()
            print("children = "); children.print(printer); println()
            print("isTopComponentProvider = "); isTopComponentProvider.print(printer); println()
            print("weight = "); weight.print(printer); println()
            print("projectId = "); projectId.print(printer); println()
            print("className = "); className.print(printer); println()
        }
        printer.print(")")
    }
}

/** What a backend settings page shows. */
abstract class ConfigurableComponentContent : IPrintable {
    companion object : IAbstractDeclaration<ConfigurableComponentContent> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): ConfigurableComponentContent {
            val unknownBytes = ByteArray(size)
            buffer.readByteArrayRaw(unknownBytes)
            return ConfigurableComponentContent_Unknown(unknownId, unknownBytes)
        }
    }
}

/** A ConfigurableComponentContent of a kind this side does not know; its bytes are kept and written back unchanged. */
class ConfigurableComponentContent_Unknown(override val unknownId: RdId, val unknownBytes: ByteArray) : ConfigurableComponentContent(), IUnknownInstance {
    companion object : IMarshaller<ConfigurableComponentContent_Unknown> {
        override val _type: KClass<ConfigurableComponentContent_Unknown> = ConfigurableComponentContent_Unknown::class
        override val id: RdId get() = RdId(6631103135475060126L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConfigurableComponentContent_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConfigurableComponentContent_Unknown) = buffer.writeByteArrayRaw(value.unknownBytes)
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) = printer.print("ConfigurableComponentContent_Unknown ()")
}

/** A page built by the backend as a control. */
data class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent() {
    companion object : IMarshaller<BeControlConfigurableComponentContent> {
        override val _type: KClass<BeControlConfigurableComponentContent> = BeControlConfigurableComponentContent::class
        override val id: RdId get() = RdId(-7935727500318555269L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeControlConfigurableComponentContent {
            val beControl = ctx.serializers.readPolymorphic(ctx, buffer, BeControl)
            return BeControlConfigurableComponentContent(beControl)
        }
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeControlConfigurableComponentContent) {
            ctx.serializers.writePolymorphic(ctx, buffer, value.beControl)
        }
    }
    override fun print(printer: PrettyPrinter) {
        printer.println("BeControlConfigurableComponentContent (")
        printer.indent {
            print("beControl = "); beControl.print(printer); println()
        }
        printer.print(")")
    }
}

/** A page with no content of its own: its child pages are listed instead. */
class EmptyConfigurableComponentContent() : ConfigurableComponentContent() {
    companion object : IMarshaller<EmptyConfigurableComponentContent> {
        override val _type: KClass<EmptyConfigurableComponentContent> = EmptyConfigurableComponentContent::class
        override val id: RdId get() = RdId(2565969589725685194L)
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer) = EmptyConfigurableComponentContent()
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: EmptyConfigurableComponentContent) {}
    }
    override fun equals(other: Any?) = other != null && other::class == this::class
    override fun hashCode() = 0
    override fun print(printer: PrettyPrinter) {
        printer.print("EmptyConfigurableComponentContent ()")
    }
}

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IAbstractDeclaration
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.IUnknownInstance
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * Drag-and-drop in a backend-built project view: the frontend asks the backend to run each drop.
 */
class RdProjectViewDndModel private constructor(
    private val _runDndAction: RdCall<AbstractRdProjectViewDndAction, Unit>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {
            serializers.register(DndItemsInsideSelf)
            serializers.register(DndFileFromClientFsToBackend)
            serializers.register(DndFileFromBackendToClientFs)
            serializers.register(AbstractRdProjectViewDndAction_Unknown)
        }

        const val serializationHash = 7731870626310185203L
    }
    override val serializersOwner: ISerializersOwner get() = RdProjectViewDndModel
    override val serializationHash: Long get() = RdProjectViewDndModel.serializationHash

    //fields
    val runDndAction: RdCall<AbstractRdProjectViewDndAction, Unit> get() = _runDndAction

    init {
        bindableChildren.add("runDndAction" to _runDndAction)
    }

    constructor() : this(RdCall(AbstractPolymorphic(AbstractRdProjectViewDndAction), FrameworkMarshallers.Void))

    override fun print(printer: PrettyPrinter) {
        printer.println("RdProjectViewDndModel (")
        printer.indent { print("runDndAction = "); _runDndAction.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): RdProjectViewDndModel = RdProjectViewDndModel(_runDndAction.deepClone())
}

/**
 * #### Generated from [Solution]
 */
val Solution.rdProjectViewDndModel get() = getOrCreateExtension("rdProjectViewDndModel", ::RdProjectViewDndModel)

/** A drop the backend runs: what is dropped, how, and where relative to the target. */
abstract class AbstractRdProjectViewDndAction(
    val actionType: RdDndActionType,
    val orderType: RdDndOrderType
) : IPrintable {
    companion object : IAbstractDeclaration<AbstractRdProjectViewDndAction> {
        override fun readUnknownInstance(ctx: SerializationCtx, buffer: AbstractBuffer, unknownId: RdId, size: Int): AbstractRdProjectViewDndAction {
            val objectStartPosition = buffer.position
            val actionType = RdDndActionType.read(ctx, buffer)
            val orderType = RdDndOrderType.read(ctx, buffer)
            val unknownBytes = ByteArray(objectStartPosition + size - buffer.position)
            buffer.readByteArrayRaw(unknownBytes)
            return AbstractRdProjectViewDndAction_Unknown(actionType, orderType, unknownId, unknownBytes)
        }
    }

    protected fun printFields(printer: PrettyPrinter, name: String, fields: PrettyPrinter.() -> Unit) {
        printer.println("$name (")
        printer.indent {
            print("actionType = "); actionType.print(printer); println()
            print("orderType = "); orderType.print(printer); println()
            fields()
        }
        printer.print(")")
    }
}

/** Moves or copies project view items within the backend's tree. */
class DndItemsInsideSelf(
    val ids: List<Long>,
    val targetId: Long,
    actionType: RdDndActionType,
    orderType: RdDndOrderType
) : AbstractRdProjectViewDndAction(actionType, orderType) {
    companion object : IMarshaller<DndItemsInsideSelf> {
        override val _type: KClass<DndItemsInsideSelf> = DndItemsInsideSelf::class
        override val id: RdId get() = RdId(-2213690545093458880L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DndItemsInsideSelf {
            val actionType = RdDndActionType.read(ctx, buffer)
            val orderType = RdDndOrderType.read(ctx, buffer)
            val ids = buffer.readList { buffer.readLong() }
            val targetId = buffer.readLong()
            return DndItemsInsideSelf(ids, targetId, actionType, orderType)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DndItemsInsideSelf) {
            RdDndActionType.write(ctx, buffer, value.actionType)
            RdDndOrderType.write(ctx, buffer, value.orderType)
            buffer.writeList(value.ids) { buffer.writeLong(it) }
            buffer.writeLong(value.targetId)
        }
    }

    override fun equals(other: Any?): Boolean = this === other || other is DndItemsInsideSelf &&
        ids == other.ids && targetId == other.targetId && actionType == other.actionType && orderType == other.orderType

    override fun hashCode(): Int = ((ids.hashCode() * 31 + targetId.hashCode()) * 31 + actionType.hashCode()) * 31 + orderType.hashCode()

    override fun print(printer: PrettyPrinter) = printFields(printer, "DndItemsInsideSelf") {
        print("ids = "); ids.print(this); println()
        print("targetId = "); targetId.print(this); println()
    }
}

/** Uploads files of the client's file system into the backend's tree. */
class DndFileFromClientFsToBackend(
    val remoteFileUris: List<String>,
    val targetId: Long,
    actionType: RdDndActionType,
    orderType: RdDndOrderType
) : AbstractRdProjectViewDndAction(actionType, orderType) {
    companion object : IMarshaller<DndFileFromClientFsToBackend> {
        override val _type: KClass<DndFileFromClientFsToBackend> = DndFileFromClientFsToBackend::class
        override val id: RdId get() = RdId(4625883716813702447L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DndFileFromClientFsToBackend {
            val actionType = RdDndActionType.read(ctx, buffer)
            val orderType = RdDndOrderType.read(ctx, buffer)
            val remoteFileUris = buffer.readList { buffer.readString() }
            val targetId = buffer.readLong()
            return DndFileFromClientFsToBackend(remoteFileUris, targetId, actionType, orderType)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DndFileFromClientFsToBackend) {
            RdDndActionType.write(ctx, buffer, value.actionType)
            RdDndOrderType.write(ctx, buffer, value.orderType)
            buffer.writeList(value.remoteFileUris) { buffer.writeString(it) }
            buffer.writeLong(value.targetId)
        }
    }

    override fun equals(other: Any?): Boolean = this === other || other is DndFileFromClientFsToBackend &&
        remoteFileUris == other.remoteFileUris && targetId == other.targetId && actionType == other.actionType && orderType == other.orderType

    override fun hashCode(): Int = ((remoteFileUris.hashCode() * 31 + targetId.hashCode()) * 31 + actionType.hashCode()) * 31 + orderType.hashCode()

    override fun print(printer: PrettyPrinter) = printFields(printer, "DndFileFromClientFsToBackend") {
        print("remoteFileUris = "); remoteFileUris.print(this); println()
        print("targetId = "); targetId.print(this); println()
    }
}

/** Copies backend files to the client's file system, for a drop outside the IDE frame. */
class DndFileFromBackendToClientFs(
    val ids: List<Long>,
    actionType: RdDndActionType,
    orderType: RdDndOrderType
) : AbstractRdProjectViewDndAction(actionType, orderType) {
    companion object : IMarshaller<DndFileFromBackendToClientFs> {
        override val _type: KClass<DndFileFromBackendToClientFs> = DndFileFromBackendToClientFs::class
        override val id: RdId get() = RdId(-8418404400858950512L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): DndFileFromBackendToClientFs {
            val actionType = RdDndActionType.read(ctx, buffer)
            val orderType = RdDndOrderType.read(ctx, buffer)
            return DndFileFromBackendToClientFs(buffer.readList { buffer.readLong() }, actionType, orderType)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: DndFileFromBackendToClientFs) {
            RdDndActionType.write(ctx, buffer, value.actionType)
            RdDndOrderType.write(ctx, buffer, value.orderType)
            buffer.writeList(value.ids) { buffer.writeLong(it) }
        }
    }

    override fun equals(other: Any?): Boolean = this === other || other is DndFileFromBackendToClientFs &&
        ids == other.ids && actionType == other.actionType && orderType == other.orderType

    override fun hashCode(): Int = (ids.hashCode() * 31 + actionType.hashCode()) * 31 + orderType.hashCode()

    override fun print(printer: PrettyPrinter) = printFields(printer, "DndFileFromBackendToClientFs") {
        print("ids = "); ids.print(this); println()
    }
}

/** Holds a drop of a kind unknown to this side, to write it back unchanged. */
class AbstractRdProjectViewDndAction_Unknown(
    actionType: RdDndActionType,
    orderType: RdDndOrderType,
    override val unknownId: RdId,
    val unknownBytes: ByteArray
) : AbstractRdProjectViewDndAction(actionType, orderType), IUnknownInstance {
    companion object : IMarshaller<AbstractRdProjectViewDndAction_Unknown> {
        override val _type: KClass<AbstractRdProjectViewDndAction_Unknown> = AbstractRdProjectViewDndAction_Unknown::class
        override val id: RdId get() = RdId(2651478093218741917L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): AbstractRdProjectViewDndAction_Unknown =
            throw NotImplementedError("Unknown instances should not be read via serializer")

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: AbstractRdProjectViewDndAction_Unknown) {
            RdDndActionType.write(ctx, buffer, value.actionType)
            RdDndOrderType.write(ctx, buffer, value.orderType)
            buffer.writeByteArrayRaw(value.unknownBytes)
        }
    }

    override fun equals(other: Any?): Boolean = this === other || other is AbstractRdProjectViewDndAction_Unknown &&
        unknownId == other.unknownId && unknownBytes.contentEquals(other.unknownBytes)

    override fun hashCode(): Int = unknownId.hashCode() * 31 + unknownBytes.contentHashCode()

    override fun print(printer: PrettyPrinter) = printFields(printer, "AbstractRdProjectViewDndAction_Unknown") {}
}

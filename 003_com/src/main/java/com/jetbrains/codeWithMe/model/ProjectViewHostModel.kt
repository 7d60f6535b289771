package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.ISerializersOwner
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.framework.readList
import com.jetbrains.rd.framework.readNullable
import com.jetbrains.rd.framework.writeList
import com.jetbrains.rd.framework.writeNullable
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.IPrintable
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The project view the backend builds: its pane, once the backend has one for the project.
 */
class ProjectViewHostModel private constructor(
    private val _pane: RdOptionalProperty<ProjectViewPaneModel>
) : RdExtBase() {
    companion object : ISerializersOwner {
        override fun registerSerializersCore(serializers: ISerializers) {
            serializers.register(ProjectViewPaneModel)
        }

        const val serializationHash = 4186533098260347766L
    }
    override val serializersOwner: ISerializersOwner get() = ProjectViewHostModel
    override val serializationHash: Long get() = ProjectViewHostModel.serializationHash

    //fields
    val pane: IOptProperty<ProjectViewPaneModel> get() = _pane

    init {
        bindableChildren.add("pane" to _pane)
    }

    constructor() : this(RdOptionalProperty<ProjectViewPaneModel>(ProjectViewPaneModel))

    override fun print(printer: PrettyPrinter) {
        printer.println("ProjectViewHostModel (")
        printer.indent { print("pane = "); _pane.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): ProjectViewHostModel = ProjectViewHostModel(_pane.deepClone())
}

/**
 * #### Generated from [Solution]
 */
val Solution.projectViewHostModel get() = getOrCreateExtension("projectViewHostModel", ::ProjectViewHostModel)

/**
 * A pane of the Project tool window built by the backend: how it shows, the children of each node
 * (the root has id 0), and the navigation the frontend asks for.
 */
class ProjectViewPaneModel private constructor(
    val id: String,
    val weight: Int,
    val name: String,
    val icon: IconModel?,
    val dndEnabled: Boolean,
    val popupActionGroupId: String,
    private val _children: RdCall<Long, List<ProjectViewNodeDescriptor>>,
    private val _navigate: RdSignal<ProjectViewNavigation>
) : RdBindableBase() {
    companion object : IMarshaller<ProjectViewPaneModel> {
        override val _type: KClass<ProjectViewPaneModel> = ProjectViewPaneModel::class
        override val id: RdId get() = RdId(-5571106398016620921L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ProjectViewPaneModel {
            val id = buffer.readString()
            val weight = buffer.readInt()
            val name = buffer.readString()
            val icon = buffer.readNullable { IconModel.read(ctx, buffer) }
            val dndEnabled = buffer.readBoolean()
            val popupActionGroupId = buffer.readString()
            val children = RdCall.read(ctx, buffer, FrameworkMarshallers.Long, ProjectViewNodeDescriptor.list())
            val navigate = RdSignal.read(ctx, buffer, ProjectViewNavigation)
            return ProjectViewPaneModel(id, weight, name, icon, dndEnabled, popupActionGroupId, children, navigate)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ProjectViewPaneModel) {
            buffer.writeString(value.id)
            buffer.writeInt(value.weight)
            buffer.writeString(value.name)
            buffer.writeNullable(value.icon) { IconModel.write(ctx, buffer, it) }
            buffer.writeBoolean(value.dndEnabled)
            buffer.writeString(value.popupActionGroupId)
            RdCall.write(ctx, buffer, value._children)
            RdSignal.write(ctx, buffer, value._navigate)
        }
    }

    //fields
    val children: RdCall<Long, List<ProjectViewNodeDescriptor>> get() = _children
    val navigate: ISignal<ProjectViewNavigation> get() = _navigate

    init {
        bindableChildren.add("children" to _children)
        bindableChildren.add("navigate" to _navigate)
    }

    constructor(id: String, weight: Int, name: String, icon: IconModel?, dndEnabled: Boolean, popupActionGroupId: String) : this(
        id, weight, name, icon, dndEnabled, popupActionGroupId,
        RdCall<Long, List<ProjectViewNodeDescriptor>>(FrameworkMarshallers.Long, ProjectViewNodeDescriptor.list()),
        RdSignal<ProjectViewNavigation>(ProjectViewNavigation)
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("ProjectViewPaneModel (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("weight = "); weight.print(printer); println()
            print("name = "); name.print(printer); println()
            print("icon = "); icon.print(printer); println()
            print("dndEnabled = "); dndEnabled.print(printer); println()
            print("popupActionGroupId = "); popupActionGroupId.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): ProjectViewPaneModel =
        ProjectViewPaneModel(id, weight, name, icon, dndEnabled, popupActionGroupId, _children.deepClone(), _navigate.deepClone())
}

/** A node of a backend-built tree: its id, text, icon, file (when it is one) and the drops it takes. */
data class ProjectViewNodeDescriptor(
    val id: Long,
    val name: String,
    val icon: IconModel?,
    val filePath: String?,
    val isLeaf: Boolean,
    val dndTargetType: RdDndTargetType?
) : IPrintable {
    companion object : IMarshaller<ProjectViewNodeDescriptor> {
        override val _type: KClass<ProjectViewNodeDescriptor> = ProjectViewNodeDescriptor::class
        override val id: RdId get() = RdId(1650254719447780338L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ProjectViewNodeDescriptor {
            val id = buffer.readLong()
            val name = buffer.readString()
            val icon = buffer.readNullable { IconModel.read(ctx, buffer) }
            val filePath = buffer.readNullable { buffer.readString() }
            val isLeaf = buffer.readBoolean()
            val dndTargetType = buffer.readNullable { RdDndTargetType.read(ctx, buffer) }
            return ProjectViewNodeDescriptor(id, name, icon, filePath, isLeaf, dndTargetType)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ProjectViewNodeDescriptor) {
            buffer.writeLong(value.id)
            buffer.writeString(value.name)
            buffer.writeNullable(value.icon) { IconModel.write(ctx, buffer, it) }
            buffer.writeNullable(value.filePath) { buffer.writeString(it) }
            buffer.writeBoolean(value.isLeaf)
            buffer.writeNullable(value.dndTargetType) { RdDndTargetType.write(ctx, buffer, it) }
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("ProjectViewNodeDescriptor (")
        printer.indent {
            print("id = "); id.print(printer); println()
            print("name = "); name.print(printer); println()
            print("icon = "); icon.print(printer); println()
            print("filePath = "); filePath.print(printer); println()
            print("isLeaf = "); isLeaf.print(printer); println()
            print("dndTargetType = "); dndTargetType.print(printer); println()
        }
        printer.print(")")
    }
}

/** The nodes the frontend asks the backend to open, and how. */
data class ProjectViewNavigation(
    val ids: List<Long>,
    val requestFocus: Boolean,
    val rightSplit: Boolean
) : IPrintable {
    companion object : IMarshaller<ProjectViewNavigation> {
        override val _type: KClass<ProjectViewNavigation> = ProjectViewNavigation::class
        override val id: RdId get() = RdId(-7376404412693102649L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ProjectViewNavigation {
            val ids = buffer.readList { buffer.readLong() }
            val requestFocus = buffer.readBoolean()
            val rightSplit = buffer.readBoolean()
            return ProjectViewNavigation(ids, requestFocus, rightSplit)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ProjectViewNavigation) {
            buffer.writeList(value.ids) { buffer.writeLong(it) }
            buffer.writeBoolean(value.requestFocus)
            buffer.writeBoolean(value.rightSplit)
        }
    }

    override fun print(printer: PrettyPrinter) {
        printer.println("ProjectViewNavigation (")
        printer.indent {
            print("ids = "); ids.print(printer); println()
            print("requestFocus = "); requestFocus.print(printer); println()
            print("rightSplit = "); rightSplit.print(printer); println()
        }
        printer.print(")")
    }
}

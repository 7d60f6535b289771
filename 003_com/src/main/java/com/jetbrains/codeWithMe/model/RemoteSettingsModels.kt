package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.AbstractPolymorphic
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdMap
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

private val beControlSerializer = AbstractPolymorphic(BeControl)

/** The backend's settings pages shown in a client's settings dialog: the models of the pages open in it, by id. */
class RemoteSettingsSession private constructor(
    private val _configurablesModels: RdMap<String, ConfigurableModel>
) : RdBindableBase() {
    companion object : IMarshaller<RemoteSettingsSession> {
        override val _type: KClass<RemoteSettingsSession> = RemoteSettingsSession::class
        override val id: RdId get() = RdId(4467093052270374173L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): RemoteSettingsSession {
            val id = RdId.read(buffer)
            return RemoteSettingsSession(RdMap.read(ctx, buffer, FrameworkMarshallers.String, ConfigurableModel)).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: RemoteSettingsSession) {
            value.rdid.write(buffer)
            RdMap.write(ctx, buffer, value._configurablesModels)
        }
    }

    //fields
    val configurablesModels: IMutableViewableMap<String, ConfigurableModel> get() = _configurablesModels

    init {
        bindableChildren.add("configurablesModels" to _configurablesModels)
    }

    constructor() : this(RdMap(FrameworkMarshallers.String, ConfigurableModel))

    override fun print(printer: PrettyPrinter) {
        printer.println("RemoteSettingsSession (")
        printer.indent { print("configurablesModels = "); _configurablesModels.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): RemoteSettingsSession = RemoteSettingsSession(_configurablesModels.deepClone())
}

/**
 * One open backend settings page: the client asks for its content and top component, and drives
 * isModified, apply and reset; the backend answers by setting them.
 */
class ConfigurableModel private constructor(
    val configurableId: String,
    private val _isModified: RdProperty<Boolean>,
    private val _checkIsModified: RdSignal<Unit>,
    private val _apply: RdSignal<Unit>,
    private val _reset: RdSignal<Unit>,
    private val _contentComponent: RdProperty<ConfigurableComponent?>,
    private val _topComponentModel: RdProperty<TopComponentModel?>
) : RdBindableBase() {
    companion object : IMarshaller<ConfigurableModel> {
        override val _type: KClass<ConfigurableModel> = ConfigurableModel::class
        override val id: RdId get() = RdId(-5326128874924880465L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConfigurableModel {
            val id = RdId.read(buffer)
            return ConfigurableModel(
                buffer.readString(), RdProperty.read(ctx, buffer, FrameworkMarshallers.Bool),
                RdSignal.read(ctx, buffer, FrameworkMarshallers.Void), RdSignal.read(ctx, buffer, FrameworkMarshallers.Void),
                RdSignal.read(ctx, buffer, FrameworkMarshallers.Void), RdProperty.read(ctx, buffer, ConfigurableComponent.nullable()),
                RdProperty.read(ctx, buffer, TopComponentModel.nullable())
            ).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConfigurableModel) {
            value.rdid.write(buffer)
            buffer.writeString(value.configurableId)
            RdProperty.write(ctx, buffer, value._isModified)
            for (signal in listOf(value._checkIsModified, value._apply, value._reset)) RdSignal.write(ctx, buffer, signal)
            RdProperty.write(ctx, buffer, value._contentComponent)
            RdProperty.write(ctx, buffer, value._topComponentModel)
        }
    }

    //fields
    val isModified: IProperty<Boolean> get() = _isModified
    val checkIsModified: ISignal<Unit> get() = _checkIsModified
    val apply: ISignal<Unit> get() = _apply
    val reset: ISignal<Unit> get() = _reset
    val contentComponent: IProperty<ConfigurableComponent?> get() = _contentComponent
    val topComponentModel: IProperty<TopComponentModel?> get() = _topComponentModel

    init {
        bindableChildren.add("isModified" to _isModified)
        bindableChildren.add("checkIsModified" to _checkIsModified)
        bindableChildren.add("apply" to _apply)
        bindableChildren.add("reset" to _reset)
        bindableChildren.add("contentComponent" to _contentComponent)
        bindableChildren.add("topComponentModel" to _topComponentModel)
    }

    constructor(configurableId: String) : this(
        configurableId, RdProperty(false, FrameworkMarshallers.Bool), RdSignal(FrameworkMarshallers.Void),
        RdSignal(FrameworkMarshallers.Void), RdSignal(FrameworkMarshallers.Void),
        RdProperty(null, ConfigurableComponent.nullable()), RdProperty(null, TopComponentModel.nullable())
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("ConfigurableModel (")
        printer.indent {
            print("configurableId = "); configurableId.print(printer); println()
            print("isModified = "); _isModified.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): ConfigurableModel = ConfigurableModel(
        configurableId, _isModified.deepClone(), _checkIsModified.deepClone(), _apply.deepClone(), _reset.deepClone(),
        _contentComponent.deepClone(), _topComponentModel.deepClone()
    )
}

/** The content of a settings page, set by the backend once it has built it. */
class ConfigurableComponent private constructor(
    private val _content: RdOptionalProperty<ConfigurableComponentContent>
) : RdBindableBase() {
    companion object : IMarshaller<ConfigurableComponent> {
        override val _type: KClass<ConfigurableComponent> = ConfigurableComponent::class
        override val id: RdId get() = RdId(7730195420960734465L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): ConfigurableComponent {
            val id = RdId.read(buffer)
            return ConfigurableComponent(RdOptionalProperty.read(ctx, buffer, AbstractPolymorphic(ConfigurableComponentContent))).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: ConfigurableComponent) {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._content)
        }
    }

    //fields
    val content: IOptProperty<ConfigurableComponentContent> get() = _content

    init {
        bindableChildren.add("content" to _content)
    }

    constructor() : this(RdOptionalProperty(AbstractPolymorphic(ConfigurableComponentContent)))

    override fun print(printer: PrettyPrinter) {
        printer.println("ConfigurableComponent (")
        printer.indent { print("content = "); _content.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): ConfigurableComponent = ConfigurableComponent(_content.deepClone())
}

/** The component a settings page shows above the others, and the controller of the dialog's top bar. */
class TopComponentModel private constructor(
    private val _topComponent: RdOptionalProperty<BeControl>,
    private val _topComponentControllerModel: RdOptionalProperty<TopComponentControllerModel>
) : RdBindableBase() {
    companion object : IMarshaller<TopComponentModel> {
        override val _type: KClass<TopComponentModel> = TopComponentModel::class
        override val id: RdId get() = RdId(-1180405651216542389L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TopComponentModel {
            val id = RdId.read(buffer)
            return TopComponentModel(
                RdOptionalProperty.read(ctx, buffer, beControlSerializer),
                RdOptionalProperty.read(ctx, buffer, TopComponentControllerModel)
            ).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TopComponentModel) {
            value.rdid.write(buffer)
            RdOptionalProperty.write(ctx, buffer, value._topComponent)
            RdOptionalProperty.write(ctx, buffer, value._topComponentControllerModel)
        }
    }

    //fields
    val topComponent: IOptProperty<BeControl> get() = _topComponent
    val topComponentControllerModel: IOptProperty<TopComponentControllerModel> get() = _topComponentControllerModel

    init {
        bindableChildren.add("topComponent" to _topComponent)
        bindableChildren.add("topComponentControllerModel" to _topComponentControllerModel)
    }

    constructor() : this(RdOptionalProperty(beControlSerializer), RdOptionalProperty(TopComponentControllerModel))

    override fun print(printer: PrettyPrinter) = printer.print("TopComponentModel")

    override fun deepClone(): TopComponentModel = TopComponentModel(_topComponent.deepClone(), _topComponentControllerModel.deepClone())
}

/** What the backend shows in the top bar of the settings dialog: a component on the left, progress, the project. */
class TopComponentControllerModel private constructor(
    private val _topLeftComponent: RdProperty<BeControl?>,
    private val _showProgress: RdOptionalProperty<Boolean>,
    private val _showProject: RdOptionalProperty<Boolean>
) : RdBindableBase() {
    companion object : IMarshaller<TopComponentControllerModel> {
        override val _type: KClass<TopComponentControllerModel> = TopComponentControllerModel::class
        override val id: RdId get() = RdId(2984573330458917061L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): TopComponentControllerModel {
            val id = RdId.read(buffer)
            return TopComponentControllerModel(
                RdProperty.read(ctx, buffer, beControlSerializer.nullable()),
                RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool),
                RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool)
            ).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: TopComponentControllerModel) {
            value.rdid.write(buffer)
            RdProperty.write(ctx, buffer, value._topLeftComponent)
            RdOptionalProperty.write(ctx, buffer, value._showProgress)
            RdOptionalProperty.write(ctx, buffer, value._showProject)
        }
    }

    //fields
    val topLeftComponent: IProperty<BeControl?> get() = _topLeftComponent
    val showProgress: IOptProperty<Boolean> get() = _showProgress
    val showProject: IOptProperty<Boolean> get() = _showProject

    init {
        bindableChildren.add("topLeftComponent" to _topLeftComponent)
        bindableChildren.add("showProgress" to _showProgress)
        bindableChildren.add("showProject" to _showProject)
    }

    constructor() : this(RdProperty(null, beControlSerializer.nullable()), RdOptionalProperty(FrameworkMarshallers.Bool), RdOptionalProperty(FrameworkMarshallers.Bool))

    override fun print(printer: PrettyPrinter) = printer.print("TopComponentControllerModel")

    override fun deepClone(): TopComponentControllerModel =
        TopComponentControllerModel(_topLeftComponent.deepClone(), _showProgress.deepClone(), _showProject.deepClone())
}

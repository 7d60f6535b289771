package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdMap
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.list
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

private val drawOperationListSerializer = LxDrawOperation.list()

/** What the backend draws into a panel: batches of drawing steps. */
class LxGraphics private constructor(private val _drawOperations: RdSignal<List<LxDrawOperation>>) : RdBindableBase() {
    companion object : IMarshaller<LxGraphics> {
        override val _type: KClass<LxGraphics> = LxGraphics::class
        override val id: RdId get() = RdId(-3218694725519413265L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxGraphics {
            val id = RdId.read(buffer)
            return LxGraphics(RdSignal.read(ctx, buffer, drawOperationListSerializer)).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxGraphics) {
            value.rdid.write(buffer)
            RdSignal.write(ctx, buffer, value._drawOperations)
        }
    }

    //fields
    val drawOperations: ISignal<List<LxDrawOperation>> get() = _drawOperations

    init {
        bindableChildren.add("drawOperations" to _drawOperations)
    }

    constructor() : this(RdSignal(drawOperationListSerializer))

    override fun print(printer: PrettyPrinter) = printer.print("LxGraphics")

    override fun deepClone(): LxGraphics = LxGraphics(_drawOperations.deepClone())
}

/**
 * A panel the backend draws: its sizes, position, visibility and cursor, the screen it shows on, the
 * components the client draws itself inside it, and its drawing. [location] names it in logs.
 */
open class LxPanel protected constructor(
    val location: String,
    val layoutSource: LuxLayoutSource,
    private val _minimumSize: RdOptionalProperty<LxSize>,
    private val _maximumSize: RdOptionalProperty<LxSize>,
    private val _preferredSize: RdOptionalProperty<LxSize>,
    private val _size: RdOptionalProperty<LxSize>,
    private val _position: RdOptionalProperty<LxPoint>,
    private val _visible: RdOptionalProperty<Boolean>,
    private val _cursor: RdOptionalProperty<LxCursor>,
    private val _graphicsConfiguration: RdOptionalProperty<LxGraphicsConfiguration>,
    private val _localComponents: RdMap<LxLocalComponentId, LxLocalComponent>,
    private val _requestRepaint: RdCall<Unit, Unit>,
    val graphics: LxGraphics
) : RdBindableBase() {
    companion object : IMarshaller<LxPanel> {
        override val _type: KClass<LxPanel> = LxPanel::class
        override val id: RdId get() = RdId(6152402962830569541L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxPanel {
            val id = RdId.read(buffer)
            return LxPanel(
                buffer.readString(), LuxLayoutSource.read(ctx, buffer),
                RdOptionalProperty.read(ctx, buffer, LxSize), RdOptionalProperty.read(ctx, buffer, LxSize),
                RdOptionalProperty.read(ctx, buffer, LxSize), RdOptionalProperty.read(ctx, buffer, LxSize),
                RdOptionalProperty.read(ctx, buffer, LxPoint), RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool),
                RdOptionalProperty.read(ctx, buffer, LxCursor), RdOptionalProperty.read(ctx, buffer, LxGraphicsConfiguration),
                RdMap.read(ctx, buffer, LxLocalComponentId, LxLocalComponent),
                RdCall.read(ctx, buffer, FrameworkMarshallers.Void, FrameworkMarshallers.Void),
                LxGraphics.read(ctx, buffer)
            ).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxPanel) {
            value.rdid.write(buffer)
            buffer.writeString(value.location)
            LuxLayoutSource.write(ctx, buffer, value.layoutSource)
            for (property in listOf(value._minimumSize, value._maximumSize, value._preferredSize, value._size)) RdOptionalProperty.write(ctx, buffer, property)
            RdOptionalProperty.write(ctx, buffer, value._position)
            RdOptionalProperty.write(ctx, buffer, value._visible)
            RdOptionalProperty.write(ctx, buffer, value._cursor)
            RdOptionalProperty.write(ctx, buffer, value._graphicsConfiguration)
            RdMap.write(ctx, buffer, value._localComponents)
            RdCall.write(ctx, buffer, value._requestRepaint)
            LxGraphics.write(ctx, buffer, value.graphics)
        }
    }

    //fields
    val minimumSize: IOptProperty<LxSize> get() = _minimumSize
    val maximumSize: IOptProperty<LxSize> get() = _maximumSize
    val preferredSize: IOptProperty<LxSize> get() = _preferredSize
    val size: IOptProperty<LxSize> get() = _size
    val position: IOptProperty<LxPoint> get() = _position
    val visible: IOptProperty<Boolean> get() = _visible
    val cursor: IOptProperty<LxCursor> get() = _cursor
    val graphicsConfiguration: IOptProperty<LxGraphicsConfiguration> get() = _graphicsConfiguration
    val localComponents: IMutableViewableMap<LxLocalComponentId, LxLocalComponent> get() = _localComponents
    /** Asks the backend to draw the whole panel again; answers when it has. */
    val requestRepaint: RdCall<Unit, Unit> get() = _requestRepaint

    init {
        bindableChildren.add("minimumSize" to _minimumSize)
        bindableChildren.add("maximumSize" to _maximumSize)
        bindableChildren.add("preferredSize" to _preferredSize)
        bindableChildren.add("size" to _size)
        bindableChildren.add("position" to _position)
        bindableChildren.add("visible" to _visible)
        bindableChildren.add("cursor" to _cursor)
        bindableChildren.add("graphicsConfiguration" to _graphicsConfiguration)
        bindableChildren.add("localComponents" to _localComponents)
        bindableChildren.add("requestRepaint" to _requestRepaint)
        bindableChildren.add("graphics" to graphics)
    }

    constructor(location: String, layoutSource: LuxLayoutSource) : this(
        location, layoutSource,
        RdOptionalProperty(LxSize), RdOptionalProperty(LxSize), RdOptionalProperty(LxSize), RdOptionalProperty(LxSize),
        RdOptionalProperty(LxPoint), RdOptionalProperty(FrameworkMarshallers.Bool), RdOptionalProperty(LxCursor),
        RdOptionalProperty(LxGraphicsConfiguration), RdMap(LxLocalComponentId, LxLocalComponent),
        RdCall(FrameworkMarshallers.Void, FrameworkMarshallers.Void), LxGraphics()
    )

    override fun print(printer: PrettyPrinter) {
        printer.println("${javaClass.simpleName} (")
        printer.indent {
            print("location = "); location.print(printer); println()
            print("layoutSource = "); layoutSource.print(printer); println()
            print("size = "); _size.print(printer); println()
            print("visible = "); _visible.print(printer); println()
        }
        printer.print(")")
    }

    override fun deepClone(): LxPanel = LxPanel(
        location, layoutSource, _minimumSize.deepClone(), _maximumSize.deepClone(), _preferredSize.deepClone(), _size.deepClone(),
        _position.deepClone(), _visible.deepClone(), _cursor.deepClone(), _graphicsConfiguration.deepClone(),
        _localComponents.deepClone(), _requestRepaint.deepClone(), graphics.deepClone()
    )
}

/** A top-level window the backend draws: a panel that packs its window when its preferred size changes. */
class LxWindow(location: String, layoutSource: LuxLayoutSource) : LxPanel(location, layoutSource)

/** A component the client draws itself inside a backend-drawn panel, at the bounds the backend gives. */
open class LxLocalComponent protected constructor(
    val location: String,
    private val _bounds: RdOptionalProperty<LxRect>,
    private val _visible: RdOptionalProperty<Boolean>
) : RdBindableBase() {
    companion object : IMarshaller<LxLocalComponent> {
        override val _type: KClass<LxLocalComponent> = LxLocalComponent::class
        override val id: RdId get() = RdId(-8601357219488120035L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): LxLocalComponent {
            val id = RdId.read(buffer)
            val location = buffer.readString()
            return LxLocalComponent(location, RdOptionalProperty.read(ctx, buffer, LxRect), RdOptionalProperty.read(ctx, buffer, FrameworkMarshallers.Bool)).withId(id)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: LxLocalComponent) {
            value.rdid.write(buffer)
            buffer.writeString(value.location)
            RdOptionalProperty.write(ctx, buffer, value._bounds)
            RdOptionalProperty.write(ctx, buffer, value._visible)
        }
    }

    //fields
    val bounds: IOptProperty<LxRect> get() = _bounds
    val visible: IOptProperty<Boolean> get() = _visible

    init {
        bindableChildren.add("bounds" to _bounds)
        bindableChildren.add("visible" to _visible)
    }

    constructor(location: String) : this(location, RdOptionalProperty(LxRect), RdOptionalProperty(FrameworkMarshallers.Bool))

    override fun print(printer: PrettyPrinter) {
        printer.println("${javaClass.simpleName} (")
        printer.indent { print("location = "); location.print(printer); println() }
        printer.print(")")
    }

    override fun deepClone(): LxLocalComponent = LxLocalComponent(location, _bounds.deepClone(), _visible.deepClone())
}

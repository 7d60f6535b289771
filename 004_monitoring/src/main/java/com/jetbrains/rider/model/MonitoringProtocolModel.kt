package com.jetbrains.rider.model

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.base.RdBindableBase
import com.jetbrains.rd.framework.base.deepClonePolymorphic
import com.jetbrains.rd.framework.base.withId
import com.jetbrains.rd.framework.impl.RdMap
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.framework.impl.RdSignal
import com.jetbrains.rd.framework.nullable
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.string.PrettyPrinter
import kotlin.reflect.KClass

/**
 * The monitoring model the frontend publishes to the backend: the monitored sessions by id, the
 * id of the one the user looks at, and the backend's requests to the IDE.
 */
class MonitoringProtocolModel private constructor(
    private val _sessions: RdMap<Int, ProtocolSession>,
    private val _activeSession: RdProperty<Int?>,
    private val _locateFile: RdSignal<String>,
    private val _openDotTrace: RdSignal<String>,
    private val _activateAia: RdSignal<Unit>,
    private val _showFeedbackToolTip: RdSignal<Unit>,
    private val _openFeedbackUrl: RdSignal<Unit>,
    private val _openDetails: RdSignal<OpenDetailsArgs>
) : RdBindableBase() {
    //companion
    
    companion object : IMarshaller<MonitoringProtocolModel> {
        override val _type: KClass<MonitoringProtocolModel> = MonitoringProtocolModel::class
        override val id: RdId get() = RdId(-2262818040893395932)
        
        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): MonitoringProtocolModel  {
            val _id = RdId.read(buffer)
            val _sessions = RdMap.read(ctx, buffer, FrameworkMarshallers.Int, ProtocolSession)
            val _activeSession = RdProperty.read(ctx, buffer, __IntNullableSerializer)
            val _locateFile = RdSignal.read(ctx, buffer, FrameworkMarshallers.String)
            val _openDotTrace = RdSignal.read(ctx, buffer, FrameworkMarshallers.String)
            val _activateAia = RdSignal.read(ctx, buffer, FrameworkMarshallers.Void)
            val _showFeedbackToolTip = RdSignal.read(ctx, buffer, FrameworkMarshallers.Void)
            val _openFeedbackUrl = RdSignal.read(ctx, buffer, FrameworkMarshallers.Void)
            val _openDetails = RdSignal.read(ctx, buffer, OpenDetailsArgs)
            return MonitoringProtocolModel(_sessions, _activeSession, _locateFile, _openDotTrace, _activateAia, _showFeedbackToolTip, _openFeedbackUrl, _openDetails).withId(_id)
        }
        
        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: MonitoringProtocolModel)  {
            value.rdid.write(buffer)
            RdMap.write(ctx, buffer, value._sessions)
            RdProperty.write(ctx, buffer, value._activeSession)
            RdSignal.write(ctx, buffer, value._locateFile)
            RdSignal.write(ctx, buffer, value._openDotTrace)
            RdSignal.write(ctx, buffer, value._activateAia)
            RdSignal.write(ctx, buffer, value._showFeedbackToolTip)
            RdSignal.write(ctx, buffer, value._openFeedbackUrl)
            RdSignal.write(ctx, buffer, value._openDetails)
        }
        
        private val __IntNullableSerializer = FrameworkMarshallers.Int.nullable()
        
    }
    //fields
    val sessions: IMutableViewableMap<Int, ProtocolSession> get() = _sessions
    val activeSession: IProperty<Int?> get() = _activeSession
    val locateFile: ISignal<String> get() = _locateFile
    val openDotTrace: ISignal<String> get() = _openDotTrace
    val activateAia: ISignal<Unit> get() = _activateAia
    val showFeedbackToolTip: ISignal<Unit> get() = _showFeedbackToolTip
    val openFeedbackUrl: ISignal<Unit> get() = _openFeedbackUrl
    val openDetails: ISignal<OpenDetailsArgs> get() = _openDetails
    //initializer
    init {
        _sessions.optimizeNested = true
        _activeSession.optimizeNested = true
    }
    
    init {
        bindableChildren.add("sessions" to _sessions)
        bindableChildren.add("activeSession" to _activeSession)
        bindableChildren.add("locateFile" to _locateFile)
        bindableChildren.add("openDotTrace" to _openDotTrace)
        bindableChildren.add("activateAia" to _activateAia)
        bindableChildren.add("showFeedbackToolTip" to _showFeedbackToolTip)
        bindableChildren.add("openFeedbackUrl" to _openFeedbackUrl)
        bindableChildren.add("openDetails" to _openDetails)
    }
    
    //secondary constructor
    constructor(
    ) : this(
        RdMap<Int, ProtocolSession>(FrameworkMarshallers.Int, ProtocolSession),
        RdProperty<Int?>(null, __IntNullableSerializer),
        RdSignal<String>(FrameworkMarshallers.String),
        RdSignal<String>(FrameworkMarshallers.String),
        RdSignal<Unit>(FrameworkMarshallers.Void),
        RdSignal<Unit>(FrameworkMarshallers.Void),
        RdSignal<Unit>(FrameworkMarshallers.Void),
        RdSignal<OpenDetailsArgs>(OpenDetailsArgs)
    )
    
    //pretty print
    override fun print(printer: PrettyPrinter)  {
        printer.println("MonitoringProtocolModel (")
        printer.indent {
            print("sessions = "); _sessions.print(printer); println()
            print("activeSession = "); _activeSession.print(printer); println()
            print("locateFile = "); _locateFile.print(printer); println()
            print("openDotTrace = "); _openDotTrace.print(printer); println()
            print("activateAia = "); _activateAia.print(printer); println()
            print("showFeedbackToolTip = "); _showFeedbackToolTip.print(printer); println()
            print("openFeedbackUrl = "); _openFeedbackUrl.print(printer); println()
            print("openDetails = "); _openDetails.print(printer); println()
        }
        printer.print(")")
    }
    //deepClone
    override fun deepClone(): MonitoringProtocolModel   {
        return MonitoringProtocolModel(
            _sessions.deepClonePolymorphic(),
            _activeSession.deepClonePolymorphic(),
            _locateFile.deepClonePolymorphic(),
            _openDotTrace.deepClonePolymorphic(),
            _activateAia.deepClonePolymorphic(),
            _showFeedbackToolTip.deepClonePolymorphic(),
            _openFeedbackUrl.deepClonePolymorphic(),
            _openDetails.deepClonePolymorphic()
        )
    }
}

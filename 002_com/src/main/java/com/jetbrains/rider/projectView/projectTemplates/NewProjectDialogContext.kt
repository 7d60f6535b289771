package com.jetbrains.rider.projectView.projectTemplates

import com.intellij.openapi.observable.properties.AtomicBooleanProperty
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rider.model.RdProjectTemplateSession
import com.jetbrains.rider.model.projectTemplatesModel

/** The protocol the New Project dialog talks to the backend over. */
class NewProjectDialogProtocolHost(val protocol: IProtocol)

/** Kinds of status messages of the dialog. */
enum class StatusMessageType { Error, Warning, WorkloadNotInstalled }

class StatusMessage(val type: StatusMessageType, val text: String)

object StatusMessages {
    val workloadNotInstalled: StatusMessage
        get() = StatusMessage(StatusMessageType.WorkloadNotInstalled, com.jetbrains.rider.usages.RiderProjectViewBundle.message("NewProjectDialog.status.workload.not.installed"))
}

/**
 * The state of one New Project dialog that its generators share.
 */
class NewProjectDialogContext(val protocolHost: NewProjectDialogProtocolHost, val project: Project?) {
    /** The backend's dialog session, if the dialog has one. */
    val session: IProperty<RdProjectTemplateSession?> get() = protocolHost.protocol.projectTemplatesModel.session
    val isReady = AtomicBooleanProperty(false)
    val statusMessages: MutableList<StatusMessage> = java.util.concurrent.CopyOnWriteArrayList()
    val reloadTemplates: ISignal<Unit> = Signal()
}

/** What the generators of one dialog share besides the context; they only pass it on here. */
class ProjectTemplatesSharedModel

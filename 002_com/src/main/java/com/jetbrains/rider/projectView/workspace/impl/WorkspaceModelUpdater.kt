package com.jetbrains.rider.projectView.workspace.impl

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.workspace.WorkspaceModel
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Applies the backend's project model changes to the workspace model, on the UI thread.
 */
@Service(Service.Level.PROJECT)
class WorkspaceModelUpdater(private val project: Project) {
    private val pending = ConcurrentLinkedQueue<(WorkspaceModel) -> Unit>()

    /** True when every change received so far is applied. */
    val isReady: Boolean get() = pending.isEmpty()

    /** A change from the backend, applied at the next sync. */
    fun enqueue(change: (WorkspaceModel) -> Unit) {
        pending.add(change)
    }

    /** Applies the pending changes on the UI thread. */
    fun syncIfPossible() {
        ApplicationManager.getApplication().invokeLater {
            val model = WorkspaceModel.getInstance(project)
            while (true) (pending.peek() ?: break).also { it(model); pending.poll() }
        }
    }

    companion object {
        fun getInstance(project: Project): WorkspaceModelUpdater = project.getService(WorkspaceModelUpdater::class.java)
    }
}

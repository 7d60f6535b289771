/*
 * Keeps the project's SessionsController in step with the run process the user is looking at, by
 * watching the Services, Run and Debug tool windows. When one of these windows registers, a
 * content manager listener is attached to its tabs. Activating the window, or selecting a tab
 * whose content carries a RunContentDescriptor with a process handler, activates that handler's
 * session, and removing such a tab deletes its session. Each tab remembers its last handler in
 * user data, so when a tab starts showing a new process, the old process's session is deleted.
 * Content without a descriptor or handler is skipped everywhere.
 */
package com.jetbrains.dpa.monitoring.listeners

import com.intellij.execution.dashboard.RunDashboardUiManager
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManagerEvent
import com.intellij.ui.content.ContentManagerListener
import com.jetbrains.dpa.monitoring.services.SessionsController

/**
 * Created per project; every SessionsController lookup goes through this project, so sessions are
 * tracked per project.
 */
class MonitoringToolWindowManagerListener(val project: Project) : ToolWindowManagerListener {

    /**
     * Set to the handler of the selected tab whenever the Services, Run or Debug window is
     * activated.
     */
    private var activeProcessHandler : ProcessHandler? = null

    companion object {
        private val logger = Logger.getInstance(MonitoringToolWindowManagerListener::class.java)
        /**
         * User-data key under which each Content stores the handler it last showed, so that
         * tryFinishPreviousExecution can tell when a tab now shows a different process.
         */
        val PREVIOUS_PROCESS_HANDLER_KEY = Key.create<ProcessHandler>("PreviousProcessHandler")
        /**
         * Matched against ToolWindow.id in stateChanged; the Services window is matched by its
         * literal id instead.
         */
        const val RUN_TOOLWINDOW_ID = "Run"
        const val DEBUG_TOOLWINDOW_ID = "Debug"
    }

    /**
     * Ends tracking for a process by deleting its session; called when a tab is removed or when a
     * tab's stored handler is replaced.
     */
    private fun onExecutionFinished(processHandler: ProcessHandler) {
        logger.trace("onExecutionFinished processHandler:" + processHandler)
        val service = SessionsController.getInstance(project)
        service.deleteSession(processHandler)
    }

    /**
     * Called after the new handler's session has been activated. Example: a tab that stored A now
     * shows B, so A's session is deleted and B is stored; if it still shows A, nothing happens; on
     * its first selection nothing is stored yet, so nothing is deleted and the handler is stored.
     */
    private fun tryFinishPreviousExecution(content: Content, currentProcessHandler: ProcessHandler) {
        val previousProcessHandler = content.getUserData(PREVIOUS_PROCESS_HANDLER_KEY)

        // If a different handler was stored for this content before, finish its session.
        // The current handler is then remembered for this content.
        if (previousProcessHandler != null && previousProcessHandler != currentProcessHandler) {
            onExecutionFinished(previousProcessHandler)
        }
        if (previousProcessHandler != currentProcessHandler)
        {
            logger.trace("checkExecutionIdFinished new processHandler:" + currentProcessHandler)
            content.putUserData(PREVIOUS_PROCESS_HANDLER_KEY, currentProcessHandler)
        }
    }

    /**
     * Dispatches on tool window id and event type; other windows and event types have no effect.
     * Content listeners are added only on RegisterToolWindow, and activation only reads the tab
     * that is already selected.
     */
    override fun stateChanged(
        toolWindowManager: ToolWindowManager,
        toolWindow: ToolWindow,
        changeType: ToolWindowManagerListener.ToolWindowManagerEventType
    ) {
        if (toolWindow.id == "Services") {
            if (changeType == ToolWindowManagerListener.ToolWindowManagerEventType.ActivateToolWindow) {
                logger.trace("Toolwindow activated " + toolWindow.id)
                // The Services window's tabs live in the run dashboard's content manager, not in
                // toolWindow.contentManager, so the selection is read there.
                val selectedContent = RunDashboardUiManager.getInstance(project).dashboardContentManager.selectedContent
                if (selectedContent != null) {
                    // Content with no RunContentDescriptor in its user data, or whose descriptor
                    // has no process handler, is skipped.
                    val descriptor = selectedContent.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                    if (descriptor != null) {
                        val processHandler = descriptor.processHandler
                        if (processHandler != null) {
                            activeProcessHandler = processHandler
                            logger.trace("processHandler:" + processHandler)
                            val sessionsController = SessionsController.getInstance(project)
                            // Re-activates the session of the tab that is selected when the window
                            // is activated, for example after switching back from another tool
                            // window.
                            sessionsController.activateSession(processHandler)
                        }
                    }
                }
            } else if (changeType == ToolWindowManagerListener.ToolWindowManagerEventType.RegisterToolWindow) {
                logger.trace("service tool window RegisterToolWindow")
                val contentManager = RunDashboardUiManager.getInstance(project).dashboardContentManager
                // Attached to the dashboard content manager so that removing and selecting tabs in
                // the Services window reaches SessionsController.
                contentManager.addContentManagerListener(object : ContentManagerListener {
                    override fun contentRemoved(event: ContentManagerEvent) {
                        logger.trace("RunDashboardManager contentRemoved event:" + event.operation)
                        // Removing a dashboard tab deletes the session of its process.
                        val descriptor = event.content.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                        if (descriptor != null) {
                            val processHandler = descriptor.processHandler
                            if (processHandler != null) {
                                logger.trace("processHandler:" + processHandler)
                                onExecutionFinished(processHandler)
                            }
                        }
                    }

                    override fun selectionChanged(event: ContentManagerEvent) {
                        logger.trace("RunDashboardManager selectionChanged event:" + event.operation)
                        // For selection events, add means the tab became selected and remove means
                        // it lost the selection.
                        when (event.operation) {
                            ContentManagerEvent.ContentOperation.add -> {
                                val descriptor = event.content.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                                if (descriptor != null) {
                                    val processHandler = descriptor.processHandler
                                    if (processHandler != null) {
                                        logger.trace("processHandler:" + processHandler)
                                        val service = SessionsController.getInstance(project)
                                        service.activateSession(processHandler)

                                        // Runs after activation, so the new handler's session is
                                        // already active when the tab's earlier handler, if
                                        // different, is deleted.
                                        tryFinishPreviousExecution(event.content, processHandler)
                                    }
                                }
                            }

                            ContentManagerEvent.ContentOperation.remove -> {
                                val descriptor = event.content.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                                if (descriptor != null) {
                                    val processHandler = descriptor.processHandler
                                    if (processHandler != null) {
                                        logger.trace("processHandler:" + processHandler)
                                        val service = SessionsController.getInstance(project)
                                        // Deselecting a tab clears the active session by passing
                                        // null. The handler is only checked for presence, so
                                        // deselecting a tab without a process leaves the active
                                        // session unchanged.
                                        service.activateSession(null)
                                    }
                                }
                            }

                            // Any operation other than add or remove raises an Error from inside
                            // the listener callback.
                            ContentManagerEvent.ContentOperation.undefined -> throw Error("unknown operation: " + event.operation)
                        }
                    }
                })
            }
        }
        else if (toolWindow.id == RUN_TOOLWINDOW_ID || toolWindow.id == DEBUG_TOOLWINDOW_ID) {
            if (changeType == ToolWindowManagerListener.ToolWindowManagerEventType.ActivateToolWindow) {
                // Run and Debug keep their tabs in the tool window's own content manager.
                val contentManager = toolWindow.contentManager
                val selectedContent = contentManager.selectedContent
                if (selectedContent != null) {
                    val descriptor = selectedContent.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                    if (descriptor != null) {
                        val processHandler = descriptor.processHandler
                        if (processHandler != null) {
                            activeProcessHandler = processHandler
                            logger.trace("Toolwindow activated " + toolWindow + ".id processHandler:" + processHandler)
                            val sessionsController = SessionsController.getInstance(project)
                            sessionsController.activateSession(processHandler)
                        }
                    }
                }
            } else if (changeType == ToolWindowManagerListener.ToolWindowManagerEventType.RegisterToolWindow) {
                val contentManager = toolWindow.contentManager
                contentManager.addContentManagerListener(object : ContentManagerListener {
                    override fun contentRemoved(event: ContentManagerEvent) {
                        // Removing a Run or Debug tab deletes the session of its process.
                        val descriptor = event.content.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                        if (descriptor != null) {
                            val processHandler = descriptor.processHandler
                            if (processHandler != null) {
                                logger.trace("debug contentRemoved processHandler:" + processHandler)
                                onExecutionFinished(processHandler)
                            }
                        }
                    }

                    override fun selectionChanged(event: ContentManagerEvent) {
                        // Unlike the Services listener, this one ignores deselection, so the
                        // active session is not cleared when a Run or Debug tab loses the
                        // selection.
                        if (event.operation != ContentManagerEvent.ContentOperation.add) return
                        val descriptor = event.content.getUserData(RunContentDescriptor.DESCRIPTOR_KEY)
                        if (descriptor != null) {
                            val processHandler = descriptor.processHandler
                            if (processHandler != null) {
                                val service = SessionsController.getInstance(project)
                                service.activateSession(processHandler)

                                // Deletes the session of the process this tab showed before, if it
                                // differs from the new one.
                                tryFinishPreviousExecution(event.content, processHandler)
                            }
                        }
                    }
                })
            }
        }
    }
}

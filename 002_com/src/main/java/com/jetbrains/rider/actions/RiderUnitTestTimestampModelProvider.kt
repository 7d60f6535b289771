/*
 * Supplies a UnitTestTimestampModel telling which unit test session an action targets, read either
 * from the Unit Tests tool window's tree or, in a headless mode, from the host's active session
 * id. The companion keeps a process-wide flag that enterPseudoToolWindowActivatedMode sets and
 * exitPseudoToolWindowActivatedMode clears; the two calls must be paired. Session trees map to a
 * model with their session id, and every other case maps to one shared explorer model.
 */
package com.jetbrains.rider.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.jetbrains.rd.ide.model.ActionTimestampModel
import com.jetbrains.rd.ide.model.UnitTestTimestampModel
import com.jetbrains.rdclient.actions.cwm.ActionTimestampModelProvider
import com.jetbrains.rider.inTests.applicationIsPlayBackTestMode
import com.jetbrains.rider.model.rdUnitTestHost
import com.jetbrains.rider.projectView.solution
import com.jetbrains.rider.unitTesting.RiderUnitTestSessionConductor
import com.jetbrains.rider.unitTesting.actions.RiderUnitTestToolWindowContext
import com.jetbrains.rider.unitTesting.trees.RiderUnitTestTreeDescriptor
import com.jetbrains.rider.unitTesting.trees.RiderUnitTestTreeSessionDescriptor
import com.jetbrains.rider.util.idea.getProject
import java.util.UUID

class RiderUnitTestTimestampModelProvider : ActionTimestampModelProvider {
    companion object {
        /**
         * Shared model for the explorer and any non-session tree; the headless path also returns
         * it when the active session id equals its id.
         */
        private val explorerConstant = UnitTestTimestampModel(UUID(0, 0))

        /**
         * Set between the enter and exit calls; it only counts as headless mode outside playback
         * test mode.
         */
        private var pseudoToolWindowActivatedMode: Boolean = false

        @Throws(Exception::class)
        fun enterPseudoToolWindowActivatedMode() {
            // Entering twice without an exit in between throws, so each enter must be matched by
            // an exit, even on failure paths.
            if (pseudoToolWindowActivatedMode) throw Exception("Previous RiderUnitTestConstantProvider wasn't close properly")
            pseudoToolWindowActivatedMode = true
        }

        fun exitPseudoToolWindowActivatedMode() {
            pseudoToolWindowActivatedMode = false
        }

        fun isHeadlessUnitTestMode(): Boolean {
            return pseudoToolWindowActivatedMode && !applicationIsPlayBackTestMode
        }

        fun isRiderUnitTestToolWindow(dataContext: DataContext): Boolean {
            // A context with no tool window is never accepted, even in headless mode; otherwise
            // the window id must be "Unit Tests" or headless mode must be on.
            val toolWindow = PlatformDataKeys.TOOL_WINDOW.getData(dataContext) ?: return false
            return toolWindow.id == "Unit Tests" || isHeadlessUnitTestMode()
        }
    }

    override fun createTimestampModel(actionId: String, dataContext: DataContext): ActionTimestampModel? {
        if (isHeadlessUnitTestMode()) {
            // Headless mode needs a project in the context; the !! throws when there is none.
            val project = dataContext.getProject()!!
            // With no active session there is nothing to time, so no model is made.
            val headlessSessionId = project.solution.rdUnitTestHost.sessionManager.activeSessionId.valueOrNull ?: return null

            // An id equal to the explorer constant's id maps straight to the shared model without
            // asking the conductor.
            if (headlessSessionId == UUID(0, 0)) {
                return explorerConstant
            }

            // Null when either the conductor or the descriptor for this session id cannot be
            // found.
            val conductor = RiderUnitTestSessionConductor.tryGetInstance(project) ?: return null
            val descriptor = conductor.getSessionDescriptorById(headlessSessionId) ?: return null
            return descriptor.toTimestampModel()

        }

        // Outside headless mode a model comes only from the Unit Tests window, taken from its
        // context's tree descriptor.
        if (isRiderUnitTestToolWindow(dataContext)) {
            val context = RiderUnitTestToolWindowContext.getContext(dataContext) ?: return null
            return context.treeDescriptor.toTimestampModel()
        }

        return null
    }

    private fun RiderUnitTestTreeDescriptor.toTimestampModel(): UnitTestTimestampModel {
        return if (this is RiderUnitTestTreeSessionDescriptor)
            UnitTestTimestampModel(rdSession.sessionId)
        else
            explorerConstant
    }
}

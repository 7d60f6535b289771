/*
 * Project-level service that connects the backend protocol model to IDE actions. bindModel creates
 * a fresh MonitoringProtocolModel and publishes it into the backend model's monitoring property.
 * It also subscribes to the model's signals, so backend requests reveal files, show tool windows,
 * display a feedback tooltip and open a details editor. After binding, getModel and tryGetModel
 * read the model back from the backend host: getModel throws if no model is set, while tryGetModel
 * returns null.
 */
package com.jetbrains.dpa.monitoring.services

import com.intellij.ide.actions.RevealFileAction
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.GotItTooltip
import com.jetbrains.dpa.DpaBackendModelHost
import com.jetbrains.dpa.EtwHostInstaller
import com.jetbrains.dpa.monitoring.MonitoringToolBundle
import com.jetbrains.dpa.monitoring.view.MonitoringDetailsFile
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.valueOrNull
import com.jetbrains.rd.util.reactive.valueOrThrow
import com.jetbrains.rider.model.DpaRiderModel
import com.jetbrains.rider.model.MonitoringProtocolModel

import java.awt.Point
import java.nio.file.Paths

@Service(Service.Level.PROJECT)
class MonitoringHost(private val project: Project) : LifetimedService() {

    companion object {
        private val logger = Logger.getInstance(MonitoringHost::class.java)

        /**
         * Returns the single instance held for this project.
         */
        fun getInstance(project: Project): MonitoringHost = project.service()
    }

    fun getModel(): MonitoringProtocolModel =
        DpaBackendModelHost.getInstance(project).model.monitoring.valueOrThrow

    fun tryGetModel(): MonitoringProtocolModel? =
        DpaBackendModelHost.getInstance(project)?.model?.monitoring?.valueOrNull

    /**
     * Must run before getModel is used. The sessions and installEtwService subscriptions use
     * serviceLifetime, which ends with this service, while the model's request signals use the
     * project's lifetime.
     */
    fun bindModel(dpaBackendModel: DpaRiderModel) {


        val model = MonitoringProtocolModel()
        model.sessions.advise(serviceLifetime) {
            logger.trace(it.toString())
        }

        // Make sure the activation service is created
        ToolWindowActivationService.getInstance(project)
        // Setting this property is what makes the model visible to getModel and tryGetModel.
        dpaBackendModel.monitoring.set(model)

        dpaBackendModel.installEtwService.advise(serviceLifetime) {
            EtwHostInstaller.getInstance(project).installEtwUnderUAC()
        }

        model.locateFile.advise(project.lifetime) { filename ->
            val path = Paths.get(filename)
            RevealFileAction.openFile(path)
        }

        model.openDotTrace.advise(project.lifetime) { filename ->
            ToolWindowManager.getInstance(project).getToolWindow("dotTrace Profiler")?.let { toolWindow ->
                toolWindow.show()
            }
        }


        model.activateAia.advise(project.lifetime) {
            // Does nothing when no tool window with this id is registered.
            ToolWindowManager.getInstance(project).getToolWindow("AIAssistant")?.apply {
                activate({ })
            }
        }
        model.showFeedbackToolTip.advise(project.lifetime)
        {
            ToolWindowManager.getInstance(project).getToolWindow("Monitoring")?.apply {
                // The tooltip is shown only while the Monitoring window is visible, so a request
                // that arrives while the window is hidden is dropped.
                if (isVisible) {
                    val tooltip = GotItTooltip(
                        "monitoring.tooltip.feedback.id",
                        MonitoringToolBundle.message("tooltip.feedback.text")
                    )
                        .withHeader(MonitoringToolBundle.message("tooltip.feedback.title"))
                        .withGotItButtonAction {
                            // The primary button sends openFeedbackUrl back over the model and
                            // opens nothing itself.
                            model.openFeedbackUrl.fire(Unit)
                        }
                        .withButtonLabel(
                            MonitoringToolBundle.message("tooltip.feedback.button.yes")
                        )
                        .withSecondaryButton(
                            MonitoringToolBundle.message("tooltip.feedback.button.no")
                        )
                        .withPosition(Balloon.Position.atLeft)
                    // Anchored at the left of the tool window's component, 20 pixels above its
                    // bottom edge.
                    tooltip.show(component) { owner, _ ->
                        Point(0, owner.height - 20)
                    }
                }
            }
        }

        model.openDetails.advise(project.lifetime) { openDetailsArgs ->
            val file = MonitoringDetailsFile(project, openDetailsArgs)
            // Opens the file with focus (true) and without searching other windows for an open
            // copy (false).
            FileEditorManagerEx.getInstanceEx(project).openFile(file, true, false)
        }
    }

}

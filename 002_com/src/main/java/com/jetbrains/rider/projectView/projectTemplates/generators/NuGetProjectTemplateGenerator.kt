/*
 * Base class for new-project generators whose templates come from a NuGet package. It shows an
 * install-progress row above the template-specific panel, and that row's visibility lives in one
 * observable flag. The flag is recomputed from the selected SDK, the acceptable templates and the
 * package controller's state. Subclasses must call parentInit to register the listeners. SDK
 * changes, template list changes, package install state, the global install service and SDK
 * installation all funnel into that recomputation, and the flag in turn adds or removes the
 * workload-not-installed status message.
 */
package com.jetbrains.rider.projectView.projectTemplates.generators

import com.intellij.openapi.observable.properties.AtomicBooleanProperty
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.AlignY
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.RowLayout
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.util.minimumWidth
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rider.model.RdProjectTemplate
import com.jetbrains.rider.projectView.projectTemplates.NewProjectDialogContext
import com.jetbrains.rider.projectView.projectTemplates.ProjectTemplatesSharedModel
import com.jetbrains.rider.projectView.projectTemplates.StatusMessageType
import com.jetbrains.rider.projectView.projectTemplates.StatusMessages
import com.jetbrains.rider.projectView.projectTemplates.TemplatesInstallService
import com.jetbrains.rider.projectView.projectTemplates.components.InstallNuGetPackagesController
import com.jetbrains.rider.projectView.projectTemplates.components.InstallSdkComponent
import com.jetbrains.rider.projectView.projectTemplates.components.ProjectTemplateSdk
import com.jetbrains.rider.usages.RiderProjectViewBundle
import org.jetbrains.annotations.Nls

abstract class NuGetProjectTemplateGenerator(
    lifetime: Lifetime,
    context: NewProjectDialogContext,
    sharedModel: ProjectTemplatesSharedModel,
    projectTemplates: IOptProperty<Set<RdProjectTemplate>>
) : TypeBasedProjectTemplateGenerator(lifetime, context, sharedModel, projectTemplates) {
    /**
     * Supplies the NuGet UI components, the package name and the observable installed and
     * installing states used throughout.
     */
    protected abstract val installNuGetPackageController: InstallNuGetPackagesController
    override fun typeTooltipText(): @Nls String? = contextHelpTitle

    protected abstract val contextHelpTitle: String

    override fun getAdditionalAdvancedSettingsLabel(): String? =
        RiderProjectViewBundle.message("NewProjectDialog.InstallNuGetPackageController.available.packages.label")

    /**
     * Places the controller's NuGet info component in the advanced-settings row, then recomputes
     * row visibility so the new component matches current state.
     */
    override fun Row.additionalAdvancedSettingsPanel() {
        with(installNuGetPackageController) {
            getNuGetInfosComponent()
        }
        updateNuGetInfosComponentVisibility()
    }

    /**
     * Starts false and is bound to the progress row through visibleIf; its afterChange listener
     * keeps the status message in step.
     */
    private val installRowVisibleProperty = AtomicBooleanProperty(false)

    // The install row is shown while the SDK is not known to be missing and either no templates
    // are available yet or the package is not installed.
    private val isInstallPanelVisible: (ProjectTemplateSdk, Set<RdProjectTemplate>?) -> Boolean =
        { sdk, acceptableTemplates ->
            sdk.isInstalled != false &&
                (acceptableTemplates.isNullOrEmpty() || !installNuGetPackageController.isPackageInstalled.get())
        }

    private fun updateNuGetInfosComponentVisibility() {
        // The list becomes a set for the predicate; it is null when the SDK is known to be
        // missing, which the predicate then rejects through its SDK check.
        installRowVisibleProperty.set(isInstallPanelVisible(sdkProperty.get(), tryGetAcceptableTemplates()?.toSet()))
    }

    override fun Row.nugetProjectTemplatesComponent() {
        with(installNuGetPackageController) {
            getCommentOnTopComponent()
        }
        updateNuGetInfosComponentVisibility()
    }

    /**
     * Only an explicit false hides templates, so an SDK whose installed state is unknown (null)
     * still gets the inherited list.
     */
    override fun tryGetAcceptableTemplates(): List<RdProjectTemplate>? =
        if (sdkProperty.get().isInstalled != false) {
            super.tryGetAcceptableTemplates()
        } else null

    protected fun parentInit() {
        // Registered first so that the visibility recomputations made later in this method pass
        // through the message update.
        installRowVisibleProperty.afterChange {
            updateWorkloadNotInstalledMessage(it)
        }
        // Ties the two global listeners to this generator's lifetime so they are dropped when the
        // dialog's lifetime ends.
        val listenersDisposable = lifetime.createNestedDisposable()
        TemplatesInstallService.instance.currentlyInstalling.afterChange(listenersDisposable) {
            // While this package is being installed, the updating icon is shown and the
            // not-installed message is withdrawn; once it leaves the list, the icon is cleared and
            // visibility recomputed.
            if (it != null && it.contains(installNuGetPackageController.packageName)) {
                shouldShowUpdatingIcon.set(true)
                context.statusMessages.removeIf { it.type == StatusMessageType.WorkloadNotInstalled }
            } else {
                if (shouldShowUpdatingIcon.get()) {
                    shouldShowUpdatingIcon.set(false)
                }
                installRowVisibleProperty.set(isInstallPanelVisible(sdkProperty.get(), tryGetAcceptableTemplates()?.toSet()))
            }
        }
        InstallSdkComponent.installInProgress.afterChange(listenersDisposable) {
            // Reacts only when SDK installation finishes, refreshing both visibility and the
            // template items.
            if (!it) {
                updateNuGetInfosComponentVisibility()
                updateItems()
            }
        }

        shouldPaintAdditionalNuGetComponent.set(true)

        installRowVisibleProperty.set(isInstallPanelVisible(sdkProperty.get(), tryGetAcceptableTemplates()?.toSet()))

        // These settings apply to every NuGet-based generator: the selector keeps the latest
        // predefined SDK visible and offers nothing below net8.
        targetFrameworkSelector.alwaysShowLatestPredefinedSdk = true
        targetFrameworkSelector.minimumAvailableSdk = ProjectTemplateSdk.net8
        sdkProperty.afterChange {
            updateNuGetInfosComponentVisibility()
        }
        projectTemplatesAdviseNotNull(lifetime) {
            updateNuGetInfosComponentVisibility()
        }
        installNuGetPackageController.isPackageInstalled.afterChange {
            updateNuGetInfosComponentVisibility()
        }
        installNuGetPackageController.isInstallInProgress.afterChange {
            updateNuGetInfosComponentVisibility()
        }
    }

    /**
     * Adds the not-installed message only when the row turns visible while the package is not
     * listed as installing; hiding the row always removes the message.
     */
    private fun updateWorkloadNotInstalledMessage(it: Boolean) {
        if (it) {
            if (TemplatesInstallService.instance.currentlyInstalling.get()
                    ?.contains(installNuGetPackageController.packageName) != true
            ) {
                context.statusMessages.add(StatusMessages.workloadNotInstalled)
            }
        } else {
            context.statusMessages.removeIf { it.type == StatusMessageType.WorkloadNotInstalled }
        }
    }


    override fun createTemplateSpecificPanelAfterLanguage(): DialogPanel {
        val dialogPanel = super.createTemplateSpecificPanelAfterLanguage()
        // The first row holds the progress component, shown only while the flag is true; the
        // second wraps the panel built by the superclass.
        val result = panel {
            row {
                // An empty label with the shared minimum width keeps the progress component
                // aligned with the labelled rows below.
                label("")
                    .align(AlignY.TOP)
                    .applyToComponent {
                        minimumWidth = minimumLabelWidth
                    }

                cell(installNuGetPackageController.getInstallationProgressComponent())
                    .align(AlignX.FILL)
                    .resizableColumn()
            }
                .layout(RowLayout.LABEL_ALIGNED)
                .visibleIf(installRowVisibleProperty)

            row {
                cell(dialogPanel)
            }
        }

        // Recomputed after the panel is built so the row starts with correct visibility.
        updateNuGetInfosComponentVisibility()
        return result
    }
}

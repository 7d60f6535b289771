package com.jetbrains.rider.projectView.projectTemplates.generators

import com.intellij.openapi.observable.properties.AtomicBooleanProperty
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rider.model.RdProjectTemplate
import com.jetbrains.rider.projectView.projectTemplates.NewProjectDialogContext
import com.jetbrains.rider.projectView.projectTemplates.ProjectTemplatesSharedModel
import com.jetbrains.rider.projectView.projectTemplates.components.ProjectTemplateSdk

/**
 * A template type of the New Project dialog: its templates, the SDK they target, and its options panel.
 */
abstract class TypeBasedProjectTemplateGenerator(
    protected val lifetime: Lifetime,
    protected val context: NewProjectDialogContext,
    protected val sharedModel: ProjectTemplatesSharedModel,
    private val projectTemplates: IOptProperty<Set<RdProjectTemplate>>
) {
    /** Which SDKs the target framework selector offers. */
    class TargetFrameworkSelector {
        var alwaysShowLatestPredefinedSdk = false
        var minimumAvailableSdk: ProjectTemplateSdk? = null
    }

    val sdkProperty = AtomicProperty(ProjectTemplateSdk.net8)
    val shouldShowUpdatingIcon = AtomicBooleanProperty(false)
    val shouldPaintAdditionalNuGetComponent = AtomicBooleanProperty(false)
    val targetFrameworkSelector = TargetFrameworkSelector()
    val minimumLabelWidth = 120

    /** The templates the dialog lists now. */
    var items: List<RdProjectTemplate> = emptyList(); private set

    fun updateItems() {
        items = tryGetAcceptableTemplates().orEmpty()
    }

    protected fun projectTemplatesAdviseNotNull(lifetime: Lifetime, handler: (Set<RdProjectTemplate>) -> Unit) =
        projectTemplates.advise(lifetime, handler)

    /** The templates of this type, by name; null before the backend sent them. */
    protected open fun tryGetAcceptableTemplates(): List<RdProjectTemplate>? = projectTemplates.valueOrNull?.sortedBy { it.name }

    open fun typeTooltipText(): String? = null

    open fun getAdditionalAdvancedSettingsLabel(): String? = null

    protected open fun Row.additionalAdvancedSettingsPanel() {}

    protected open fun Row.nugetProjectTemplatesComponent() {}

    /** The options below the language: the extra settings row, then the type's own component. */
    open fun createTemplateSpecificPanelAfterLanguage(): DialogPanel = panel {
        row(getAdditionalAdvancedSettingsLabel()) { additionalAdvancedSettingsPanel() }
        row { nugetProjectTemplatesComponent() }
    }
}

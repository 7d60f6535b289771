/*
 * Supplies the inspection settings configurable by building the platform's default
 * ErrorsConfigurable for the project and wrapping it in RiderTabbedInspectionSettings.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.project.Project
import com.intellij.profile.codeInspection.ui.ErrorsConfigurable
import com.intellij.profile.codeInspection.ui.ErrorsConfigurableProvider
import com.intellij.profile.codeInspection.ui.ErrorsConfigurableProviderImpl

class RiderErrorsConfigurableProvider(val project: Project) : ErrorsConfigurableProvider() {
    /**
     * The !! throws a NullPointerException if the default provider returns null, so no unwrapped
     * or null configurable is returned.
     */
    override fun createConfigurable(): ErrorsConfigurable =
        RiderTabbedInspectionSettings(project, ErrorsConfigurableProviderImpl(project).createConfigurable()!!)
}

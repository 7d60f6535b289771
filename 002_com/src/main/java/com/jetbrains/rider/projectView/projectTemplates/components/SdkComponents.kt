package com.jetbrains.rider.projectView.projectTemplates.components

import com.intellij.openapi.observable.properties.AtomicBooleanProperty

/** A .NET SDK a template targets, and whether it is installed (null when not known yet). */
data class ProjectTemplateSdk(val version: String, val isInstalled: Boolean?) {
    companion object {
        val net8 = ProjectTemplateSdk("8.0", null)
    }
}

/** The SDK installer of the dialog. */
object InstallSdkComponent {
    /** True while an SDK install runs. */
    val installInProgress = AtomicBooleanProperty(false)
}

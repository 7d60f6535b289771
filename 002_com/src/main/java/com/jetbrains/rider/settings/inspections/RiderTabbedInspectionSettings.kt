package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.project.Project
import com.intellij.profile.codeInspection.ui.ErrorsConfigurable
import javax.swing.JComponent
import javax.swing.JTabbedPane

/**
 * The inspections page with the platform's page as its first tab and the C# severity page beside it.
 */
class RiderTabbedInspectionSettings(val project: Project, val platformPage: ErrorsConfigurable) : ErrorsConfigurable {
    val languagePage = RiderCSharpInspectionsPage()

    override fun getId(): String = platformPage.id

    override fun getDisplayName(): String = platformPage.displayName

    override fun createComponent(): JComponent = JTabbedPane().apply {
        addTab(platformPage.displayName, platformPage.createComponent())
        addTab(languagePage.displayName, languagePage.createComponent())
    }

    override fun isModified() = platformPage.isModified || languagePage.isModified

    override fun apply() {
        platformPage.apply()
        languagePage.apply()
    }
}

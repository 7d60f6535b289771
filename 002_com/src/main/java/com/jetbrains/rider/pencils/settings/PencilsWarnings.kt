package com.jetbrains.rider.pencils.settings

import com.intellij.openapi.project.Project
import com.intellij.ui.EditorNotificationPanel
import com.jetbrains.rider.settings.RiderSettingsBundle
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** The inspection page under a banner saying that the highlighting level set per file also decides what shows. */
fun addPencilsWarningForInspectionPage(project: Project, component: JComponent): JComponent = JPanel(BorderLayout()).apply {
    add(EditorNotificationPanel().apply { setText(RiderSettingsBundle.message("pencils.inspection.page.warning")) }, BorderLayout.NORTH)
    add(component, BorderLayout.CENTER)
}

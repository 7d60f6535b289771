package com.jetbrains.rider.settings.simple

import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.openapi.util.Disposer
import com.jetbrains.rider.settings.IRiderViewModelConfigurable
import com.jetbrains.rider.settings.SettingsViewModelHost
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel

/**
 * A settings page that the backend builds; its values are applied by the backend as they change.
 */
abstract class SimpleOptionsPage(private val name: String, val pageId: String) : SearchableConfigurable, IRiderViewModelConfigurable {
    private val disposable = Disposer.newDisposable()

    override val reSharperPagesId: Iterable<String> get() = listOf(pageId)

    override fun getId(): String = pageId

    override fun getDisplayName(): String = name

    /** Loads until the backend's page arrives. */
    override fun createComponent(): JComponent {
        val panel = JBLoadingPanel(BorderLayout(), disposable)
        panel.startLoading()
        SettingsViewModelHost.getCurrentInstance()?.requestPage(pageId) {
            panel.stopLoading()
            panel.add(JLabel(name), BorderLayout.NORTH)
            panel.revalidate()
        }
        return panel
    }

    override fun isModified() = false

    override fun apply() {}

    override fun disposeUIResources() = Disposer.dispose(disposable)
}

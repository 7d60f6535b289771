package com.jetbrains.rider.settings

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rider.model.OptionsPageContentBase

/**
 * The settings dialog's link to the backend: backend pages are requested by id and arrive later.
 */
class SettingsViewModelHost(val lifetime: Lifetime, private val getPage: RdCall<String, OptionsPageContentBase>) {
    /** Calls back with the page once the backend answers; a failed or cancelled request calls back never. */
    fun requestPage(pageId: String, callback: (OptionsPageContentBase) -> Unit) {
        getPage.start(lifetime, pageId).result.advise(lifetime) { if (it is RdTaskResult.Success) callback(it.value) }
    }

    companion object {
        @Volatile
        private var current: SettingsViewModelHost? = null

        /** The host of the open settings dialog, if one is open. */
        fun getCurrentInstance(): SettingsViewModelHost? = current?.takeIf { it.lifetime.isAlive }

        /** Called when the settings dialog opens; the host serves until the dialog's lifetime ends. */
        fun open(lifetime: LifetimeDefinition, getPage: RdCall<String, OptionsPageContentBase>): SettingsViewModelHost =
            SettingsViewModelHost(lifetime, getPage).also { current = it }
    }
}

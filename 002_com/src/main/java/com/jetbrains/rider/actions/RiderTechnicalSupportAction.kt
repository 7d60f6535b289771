/*
 * Opens the product's technical support page in the browser, with query parameters gathered from
 * every registered RiderTechnicalSupportInfoProvider, each of which contributes one key/value pair
 * computed from the action event and application info.
 */
package com.jetbrains.rider.actions

import com.intellij.ide.BrowserUtil
import com.intellij.idea.ActionsBundle
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.platform.ide.customization.ExternalProductResourceUrls
import java.util.LinkedHashMap

class RiderTechnicalSupportAction : DumbAwareAction(ActionsBundle.messagePointer("action.TechnicalSupport.text"),
        ActionsBundle.messagePointer("action.TechnicalSupport.description"),
        { null }) {

    companion object {
        val logger = logger<RiderTechnicalSupportAction>()
    }

    override fun actionPerformed(e: AnActionEvent) {
        val info = ApplicationInfoImpl.getShadowInstance()

        // When the product defines no technical support URL, the action does nothing.
        val url = ExternalProductResourceUrls.getInstance().technicalSupportUrl?.invoke("") ?: return
        // LinkedHashMap keeps the parameters in the order the extensions are returned; if two
        // providers report the same key, the later value overwrites the earlier one.
        val parameters = LinkedHashMap<String, String>()
        for (provider in RiderTechnicalSupportInfoProvider.EP_NAME.extensions) {
            try {
                val entry = provider.getEntry(e, info)
                parameters[entry.key] = entry.value
            } catch (ex: Exception) {
                logger.error(ex)
            }
        }
        val addParameters = url.addParameters(parameters)
        BrowserUtil.browse(addParameters.toExternalForm(), e.project)
    }
}

/*
 * Extension point through which plugins each add one key/value entry to the technical support URL
 * built by RiderTechnicalSupportAction.
 */
package com.jetbrains.rider.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ex.ApplicationInfoEx
import com.intellij.openapi.extensions.ExtensionPointName

interface RiderTechnicalSupportInfoProvider {
    fun getEntry(e: AnActionEvent, appInfo: ApplicationInfoEx): RiderTechnicalSupportEntry

    companion object {
        val EP_NAME = ExtensionPointName<RiderTechnicalSupportInfoProvider>("com.intellij.rider.action.technical.support.info.provider")
    }
}

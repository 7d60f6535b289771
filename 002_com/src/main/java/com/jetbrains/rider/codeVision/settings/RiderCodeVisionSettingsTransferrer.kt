/*
 * Copies the old Rider code lens settings, once, into the platform code vision settings and the
 * Rider settings service. A project activity calls this on every project open. The isTransfered
 * flag on the old settings ends later runs, and both the early exit and the full copy set it.
 */
package com.jetbrains.rider.codeVision.settings

import com.intellij.codeInsight.codeVision.settings.CodeVisionSettings
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.rdclient.codeVision.toIdeaModel

object RiderCodeVisionSettingsTransferrer {
    @Suppress("DEPRECATION")
    fun transferSettingsIfRequired() {
        val oldCodeVisionSettings = OldRiderCodeLensSettings.getInstance()
        val newCodeVisionSettings = CodeVisionSettings.getInstance()
        val settings = service<RiderCodeLensSettings>()

        if (oldCodeVisionSettings.isTransfered) {
            return
        }

        // If any provider is already disabled in the new settings, they count as configured, so
        // nothing is copied and the migration is only marked done.
        if (newCodeVisionSettings.state.disabledCodeVisionProviderIds.any()) {
            oldCodeVisionSettings.isTransfered = true
            return
        }

        newCodeVisionSettings.codeVisionEnabled = oldCodeVisionSettings.codeLensEnabled
        settings.showUnavailableLenses = oldCodeVisionSettings.showUnavailableLenses
        newCodeVisionSettings.defaultPosition = oldCodeVisionSettings.defaultAnchor.toIdeaModel()
        newCodeVisionSettings.defaultPosition = oldCodeVisionSettings.defaultAnchor.toIdeaModel()
        oldCodeVisionSettings.providerAnchors.forEach {
            val group = it.key
            // Groups whose old anchor maps to null are skipped and keep the new settings'
            // position.
            val position = oldCodeVisionSettings.getAnchor(group)?.toIdeaModel() ?: return@forEach

            newCodeVisionSettings.setPositionForGroup(group, position)
        }
        oldCodeVisionSettings.providerEnabled.forEach {
            newCodeVisionSettings.setProviderEnabled(it.key, it.value)
        }

        // This flag is set last, so an exception earlier leaves the copy to run again on the next
        // project open.
        oldCodeVisionSettings.isTransfered = true
    }
}

/** Starts the migration when a project opens; it copies only once. */
class RiderCodeVisionSettingsTransferActivity : ProjectActivity {
    override suspend fun execute(project: Project) = RiderCodeVisionSettingsTransferrer.transferSettingsIfRequired()
}

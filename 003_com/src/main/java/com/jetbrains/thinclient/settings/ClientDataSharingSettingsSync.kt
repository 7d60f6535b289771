/*
 * Whenever consent is written, re-reads the usage statistics allowance and, on the UI thread,
 * fires it into the synced settings model of each open project's backend.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.getSyncedSettingsModel
import com.jetbrains.rdclient.services.IdeBackend

internal class ClientDataSharingSettingsSync : DataSharingSettingsChangeListener {
  private fun updateSendDataSettings() {
    // Read once, before queuing, so every project receives the same value.
    val sendData = UsageStatisticsPersistenceComponent.getInstance().isAllowed
    return application.invokeLater {
      for (project in ProjectManagerEx.getInstanceEx().openProjects) {
        // On a non-controller frontend the whole block exits at the first project, so nothing is
        // sent; with no open projects the check is never reached.
        if (!FrontendProcessInfo.isController()) {
          return@invokeLater
        }
        getSyncedSettingsModel(IdeBackend.getInstance(project).protocol).dataSharingEnabled.fire(sendData)
      }
    }
  }

  override fun consentWritten() {
    updateSendDataSettings()
  }

}

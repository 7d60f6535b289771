/*
 * At project startup, reads the usage statistics consent on the controlling frontend and sends it
 * once to the backend's synced settings model, so the backend starts with the frontend's choice.
 */
package com.jetbrains.thinclient.settings

import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.codeWithMe.model.getSyncedSettingsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.services.IdeBackend

internal class ClientDataSharingInitialSync : ProjectActivity {
  override suspend fun execute(project: Project) {
    val isInLeftSide = FrontendProcessInfo.isController()
    // only the controlling client pushes its data sharing consent to the backend
    val isDataSharingEnabled =
      if (isInLeftSide) UsageStatisticsPersistenceComponent.getInstance().isAllowed
      else return

    // The consent is read before switching threads, then fired on the UI thread in a coroutine
    // bound to the project's lifetime.
    launchOnUi(project.lifetime) {
      val syncedSettings = getSyncedSettingsModel(IdeBackend.getInstance(project).protocol)
      syncedSettings.dataSharingEnabled.fire(isDataSharingEnabled)
    }
  }
}

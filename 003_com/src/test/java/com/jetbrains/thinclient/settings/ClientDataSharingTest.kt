package com.jetbrains.thinclient.settings

import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.codeWithMe.model.getSyncedSettingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.HostTestBase
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ClientDataSharingTest : HostTestBase() {
  private val sent = ArrayList<Boolean>()

  @BeforeEach
  fun listenToBackend() {
    flushEdt() // what the startup activity sent at boot
    getSyncedSettingsModel(IdeBackend.getInstance(project).protocol).dataSharingEnabled.advise(Lifetime.Eternal) { sent.add(it) }
  }

  @AfterEach
  fun reset() {
    FrontendProcessInfo.controller = true
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = false
  }

  private fun consentWritten(allowed: Boolean) {
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = allowed
    ApplicationManager.getApplication().messageBus.syncPublisher(DataSharingSettingsChangeListener.TOPIC).consentWritten()
    flushEdt()
  }

  @Test
  fun `the controlling client sends its consent at start and on each change`() {
    val activity = "com.jetbrains.thinclient.settings.ClientDataSharingInitialSync"
    assertTrue(output.contains("ran startup activity $activity"))
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = true
    runBlocking { (project.instantiate(Class.forName(activity)) as ProjectActivity).execute(project) }
    flushEdt()
    assertEquals(listOf(true), sent)

    consentWritten(false)
    assertEquals(listOf(true, false), sent)
  }

  @Test
  fun `a guest client does not send its consent`() {
    FrontendProcessInfo.controller = false
    consentWritten(true)
    runBlocking { ClientDataSharingInitialSync().execute(project) }
    flushEdt()
    assertEquals(emptyList<Boolean>(), sent)
  }
}

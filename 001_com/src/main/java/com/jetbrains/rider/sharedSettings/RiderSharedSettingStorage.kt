/*
 * Keeps a SettingVersions object as application-level persistent state, saved to riderVersions.xml
 * under the app config directory and excluded from settings roaming.
 */
package com.jetbrains.rider.sharedSettings

import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.RoamingType
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage
import com.intellij.openapi.components.service
import com.intellij.util.xmlb.XmlSerializerUtil

@Service
@State(name = "RiderSettingsUpdater", storages = [Storage(value = "\$APP_CONFIG\$/riderVersions.xml", roamingType = RoamingType.DISABLED)])
class RiderSharedSettingStorage : PersistentStateComponent<SettingVersions> {
  var userVersions: SettingVersions = SettingVersions()

  override fun getState(): SettingVersions = userVersions

  override fun loadState(state: SettingVersions) {
    // Copies the loaded properties into the existing instance instead of replacing it, so any code
    // already holding userVersions keeps seeing the current values.
    XmlSerializerUtil.copyBean(state, userVersions)
  }

  companion object {
    fun getInstance(): RiderSharedSettingStorage = service()
  }
}

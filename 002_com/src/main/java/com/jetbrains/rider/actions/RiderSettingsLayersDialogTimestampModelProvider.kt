/*
 * Builds a SelectedSettingLayerTimestampModel for any action id from the settings layer held in
 * the data context, and returns null so that no model is attached when the context holds no layer.
 */
package com.jetbrains.rider.actions

import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.rd.ide.model.ActionTimestampModel
import com.jetbrains.rdclient.actions.cwm.ActionTimestampModelProvider
import com.jetbrains.rider.model.SelectedSettingLayerTimestampModel
import com.jetbrains.rider.settings.layers.LayersTreeFactory

class RiderSettingsLayersDialogTimestampModelProvider : ActionTimestampModelProvider {
    override fun createTimestampModel(actionId: String, dataContext: DataContext): ActionTimestampModel? {
        val layerId = dataContext.getData(LayersTreeFactory.SETTINGS_LAYER_KEY) ?: return null
        return SelectedSettingLayerTimestampModel(layerId)
    }

}

/*
 * Turns the settings layer found in the data context under SETTINGS_LAYER_KEY into a single
 * RdSelectedLayerConstant, and returns an empty list when the context holds no layer.
 */
package com.jetbrains.rider.actions

import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.rd.actions.RdDataConstantProvider
import com.jetbrains.rd.ide.model.RdDataConstant
import com.jetbrains.rider.model.RdSelectedLayerConstant
import com.jetbrains.rider.settings.layers.LayersTreeFactory

class RiderSettingsLayersDialogProvider : RdDataConstantProvider {
    override fun getDataConstants(dataContext: DataContext): List<RdDataConstant> {
        val layerId = dataContext.getData(LayersTreeFactory.SETTINGS_LAYER_KEY) ?: return emptyList()
        return listOf(RdSelectedLayerConstant(layerId))
    }
}

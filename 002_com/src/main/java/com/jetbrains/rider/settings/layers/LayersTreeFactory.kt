package com.jetbrains.rider.settings.layers

import com.intellij.openapi.actionSystem.DataKey

object LayersTreeFactory {
    /** The id of the settings layer selected in the layers tree. */
    val SETTINGS_LAYER_KEY: DataKey<String> = DataKey.create("settingsLayer")
}

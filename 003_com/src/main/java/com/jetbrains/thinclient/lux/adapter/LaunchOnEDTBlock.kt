package com.jetbrains.thinclient.lux.adapter

internal object LaunchOnEDTBlock {
    fun launch(runnable: () -> Unit) {
        // The runnable only runs while the window adapter's guard array is present.
        if (LuxFrontendWindowAdapter.guardKeys() == null) {
            return
        }

        runnable()
    }
}

/*
 * Simple options page for "CqrsValidationSettings". Its id appends "Id" to pageId, and its display
 * name repeats the bundle message passed to the constructor as the title.
 */
package com.jetbrains.rider.settings.inspections

import com.jetbrains.rider.settings.RiderSettingsBundle
import com.jetbrains.rider.settings.simple.SimpleOptionsPage

internal class RiderCqrsOptionPage : SimpleOptionsPage(RiderSettingsBundle.message("configurable.riderCqrsValidationSettings.displayName"), "CqrsValidationSettings") {
    override fun getId(): String {
        return pageId + "Id"
    }

    override fun getDisplayName(): String {
        return RiderSettingsBundle.message("configurable.riderCqrsValidationSettings.displayName")
    }
}

/*
 * Declares the Entity Framework analysis settings page as a SimpleOptionsPage whose id is pageId
 * with "Id" appended.
 */
package com.jetbrains.rider.settings.inspections

import com.jetbrains.rider.settings.RiderSettingsBundle
import com.jetbrains.rider.settings.simple.SimpleOptionsPage

class RiderEntityFrameworkSettingsConfigurable : SimpleOptionsPage(
    RiderSettingsBundle.message("applicationConfigurable.RiderEntityFrameworkSettings.displayName"),
    "EntityFrameworkAnalysisSettings"
) {
    override fun getId(): String = pageId + "Id"
}

/*
 * Declares the generated-code inspection settings page as a SimpleOptionsPage with a
 * bundle-resolved name, a fixed help topic, and an id made by appending "Id" to pageId.
 */
package com.jetbrains.rider.settings.inspections

import com.jetbrains.rider.settings.RiderSettingsBundle
import com.jetbrains.rider.settings.simple.SimpleOptionsPage

class RiderGeneratedCodeConfigurable : SimpleOptionsPage(RiderSettingsBundle.message("RiderGeneratedCodeConfigurable.configurable.name.generated.code"), "RiderCodeInspectionGeneratedSettings") {
    override fun getHelpTopic(): String {
        return "Settings_Inspection_Settings_Generated_Code"
    }

    override fun getId(): String {
        return pageId + "Id"
    }
}

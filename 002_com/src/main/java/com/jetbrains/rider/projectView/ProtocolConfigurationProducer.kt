/*
 * Reads one group value from an RdConfigurationAndPlatform as a string and applies a string value
 * to get another model; the unavailable tooltip defaults to null.
 */
package com.jetbrains.rider.projectView

import com.intellij.openapi.util.NlsContexts
import com.jetbrains.rd.ide.model.RdConfigurationAndPlatform

interface ProtocolConfigurationProducer {

  fun getGroupValue(model: RdConfigurationAndPlatform): String

  fun applyGroupValue(model: RdConfigurationAndPlatform, value: String): RdConfigurationAndPlatform

  @NlsContexts.Tooltip
  fun getUnavailableText(active: RdConfigurationAndPlatform, value: String): String? = null
}

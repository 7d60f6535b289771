/*
 * canCreateConfigurable ties the page to application.isInternal, and each call to
 * createConfigurable builds a new RiderCqrsOptionPage.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableProvider
import com.intellij.util.application

internal class RiderCqrsOptionPageProvider : ConfigurableProvider() {
  override fun canCreateConfigurable() = application.isInternal
  override fun createConfigurable(): Configurable = RiderCqrsOptionPage()
}

package com.jetbrains.rdclient.daemon

import com.intellij.openapi.extensions.ExtensionPointName
import java.awt.Component
import java.awt.Graphics
import java.awt.Rectangle

/**
 * Extension point to supply custom traffic light UI.
 */
interface FrontendTrafficLightRendererExtension {

  /**
   * Conditions when this extension should be used.
   */
  val isAvailable: Boolean

  /**
   * Tooltip to display.
   */
  val tooltip: String

  /**
   * UI itself.
   */
  fun paint(c: Component?, g: Graphics?, r: Rectangle?)

  /**
   * Extensions are found under this id; renaming it breaks every registration.
   */
  companion object {
    val EP_NAME: ExtensionPointName<FrontendTrafficLightRendererExtension> = ExtensionPointName.create(
      "com.intellij.rdclient.frontendTrafficLightRendererExtension")
  }
}

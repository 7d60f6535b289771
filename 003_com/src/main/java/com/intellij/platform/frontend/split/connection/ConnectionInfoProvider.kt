/*
 * Reads the current session's connection details through an extension point; each companion
 * property forwards its read to the first registered provider, looked up again on every access.
 */
package com.intellij.platform.frontend.split.connection

import com.intellij.openapi.extensions.ExtensionPointName

interface ConnectionInfoProvider {

  val sessionId: String
  val backendBuildNumber: String?
  val backendName: String
  val isControllerMode: Boolean

  companion object {

    private val EP_NAME = ExtensionPointName.create<ConnectionInfoProvider>("")

    /**
     * Throws when no provider is registered, so every companion read needs one.
     */
    private val first get() = EP_NAME.extensionList.first()

    val sessionId: String get() = first.sessionId
    val backendBuildNumber: String? get() = first.backendBuildNumber
    val backendName: String get() = first.backendName
    val isControllerMode: Boolean get() = first.isControllerMode
  }
}

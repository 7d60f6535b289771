package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.extensions.ExtensionPointName

/**
 * Allows collecting thread dumps on the backend side.
 */
interface BackendThreadDumper {
  companion object {
    /**
     * Implementations are registered under this extension point id.
     */
    val EP_NAME: ExtensionPointName<BackendThreadDumper> = ExtensionPointName.create("com.intellij.rdclient.backendThreadDumper")
  }

  /**
   * Requests thread dumps from the backend and returns the result.
   */
  suspend fun requestBackendThreadDump(requestDescription: String): ThreadDumpsResult?

  /**
   * Requests thread dumps from the backend without waiting for the result.
   */
  fun requestBackendThreadDumpAsync(requestDescription: String)
}

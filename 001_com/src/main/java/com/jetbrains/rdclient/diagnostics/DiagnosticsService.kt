/*
 * Per-project service exposing reactive read-only views of ping times, backend responsiveness and
 * connection state.
 */
package com.jetbrains.rdclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.IPropertyView

interface DiagnosticsService {
  val pingUiThread: IPropertyView<Int?>
  val pingDirect: IPropertyView<Int?>
  val isBackendResponsive: IPropertyView<Boolean>
  val isConnected: IPropertyView<Boolean>

  companion object {
    // Returns null when the project has no implementation registered.
    fun getInstanceOrNull(project: Project): DiagnosticsService? =
      project.getService(DiagnosticsService::class.java)
  }
}

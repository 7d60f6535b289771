/*
 * A stateless ImmediateWindowOperations whose three operations all do nothing, so callers can
 * invoke them without checking for a window.
 */
package com.jetbrains.rider.debugger.immediateWindow

object DisabledImmediateWindow : ImmediateWindowOperations {
  override fun addWatch(text: String) {}

  override fun startEval(text: String) {}

  override fun applyCollapsedImmediateHeightChanges(newHeight: Float) {}
}

package com.jetbrains.rider.run

import com.intellij.openapi.actionSystem.DataKey

object DebuggerDataKeys {
  /** Set on a run's data context when the debugger attaches to the process by itself, not on the user's request. */
  val IS_AUTO_ATTACH: DataKey<Boolean> = DataKey.create("debugger.isAutoAttach")
}

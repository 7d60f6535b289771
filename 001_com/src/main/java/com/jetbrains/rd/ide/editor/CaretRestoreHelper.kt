package com.jetbrains.rd.ide.editor

import com.intellij.openapi.components.service

/** Application service that keeps whether the caret leaned forward before the last rollback */
class CaretRestoreHelper {

  /**
   * Null means no rollback has recorded a caret lean yet.
   */
  var lastCaretBeforeRollbackLeansForward: Boolean? = null

  companion object {
    /**
     * Resolves the application-level service on each access.
     */
    val instance: CaretRestoreHelper get() = service()
  }
}

// Stand-in for the platform's rollback of the run toolbar to the old main toolbar. What it saves
// and the hide action it adds live in the UI engine, absent here.
package com.intellij.execution.runToolbar

object RunToolbarRollbackToPrevious {
  fun saveDataIfNeeded(isNewUser: Boolean) {}

  fun addHideActionHelper() {}
}

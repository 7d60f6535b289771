/*
 * Checks and adjusts the editor document versions carried by patch items. validate compares the
 * version a patch expects with the current version of the editor's synchronizer, update rewinds
 * that version after a rollback, soft rollback or merge, and apply does nothing. validate and
 * update both find the synchronizer through findSynchronizer, which prefers a postponed
 * synchronizer over the live editor's one.
 */
package com.jetbrains.rdclient.editors.patchItemHandlers

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.model.RdPatchEditorVersion
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdclient.document.getEditorSynchronizer
import com.jetbrains.rdclient.editors.toEditorOrNull
import com.jetbrains.rdclient.editors.deferred.PostponedEditorSynchronizer
import com.jetbrains.rdclient.editors.deferred.getPostponedSynchronizer
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchHandlerContext
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchItemHandler
import com.jetbrains.rdclient.requests.PatchItemOperationType

internal class FrontendEditorPatchItemHandler : FrontendRdPatchItemHandler<RdPatchEditorVersion, RdPatchItem> {
  override fun validate(version: RdPatchEditorVersion, context: FrontendRdPatchHandlerContext): Boolean {
    val expectedVersion = version.version
    // With no synchronizer to compare against, the patch is accepted rather than rejected.
    val actualVersion = findSynchronizer(version, context.session)?.version ?: return true

    if (actualVersion != expectedVersion) {
      logger.error("Not matched versions for ${version.id}, actual: $actualVersion, expected: $expectedVersion")
      return false
    }

    return true
  }

  override fun apply(item: RdPatchItem, context: FrontendRdPatchHandlerContext) {
    // nothing to apply
  }

  override fun update(version: RdPatchEditorVersion, context: FrontendRdPatchHandlerContext) {
    if (logger.isTraceEnabled) {
      logger.trace("Update editor version: ${version.version} for operation ${context.operation}")
    }

    // Only these three operations reset the synchronizer to the patch's version, so a rollback
    // carrying version 5 sets it back to 5. Every other operation leaves the version alone.
    when (context.operation) {
      is PatchItemOperationType.Rollback, is PatchItemOperationType.SoftRollback, is PatchItemOperationType.Merge -> findSynchronizer(version, context.session)?.resetVersion(version.version)
      else -> Unit
    }
  }

  /**
   * Returns null, after a warning, when there is neither a postponed synchronizer nor an open
   * editor with a synchronizer for the id.
   */
  private fun findSynchronizer(version: RdPatchEditorVersion, appSession: ClientAppSession): EditorSynchronizer? {
    val postponedSynchronizer = findPostponedSynchronizer(version)
    if (postponedSynchronizer != null) {
      return postponedSynchronizer
    }

    val editor = (version.id as TextControlId).toEditorOrNull()
    if (editor == null) {
      logger.warn("There is no editor for ${version.id}")
      return null
    }

    return editor.getEditorSynchronizer(appSession) ?: run {
      logger.warn("There is no EditorSynchronizer for ${version.id}")
      null
    }
  }

  private fun findPostponedSynchronizer(version: RdPatchEditorVersion): PostponedEditorSynchronizer? =
      (version.id as? TextControlId)?.getPostponedSynchronizer()
}

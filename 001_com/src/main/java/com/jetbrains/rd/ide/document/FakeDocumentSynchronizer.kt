/*
 * Implements DocumentSynchronizer without carrying any text: version reads and resets go straight
 * to the shared DocumentVersionHolder, range shifting goes to FakeDocumentRangeShifter, and
 * isReceivingChange stays false.
 */
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.AbstractDocumentVersion
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.RdDocumentModel
import com.jetbrains.rd.ide.model.RdDocumentVersion
import com.jetbrains.rd.platform.util.IDocumentRangeShifter
import com.jetbrains.rd.util.lifetime.Lifetime

internal class FakeDocumentSynchronizer(override val documentLifetime: Lifetime,
                                        override val document: Document,
                                        override val modelDocument: RdDocumentModel,
                                        override val documentId: RdDocumentId,
                                        private val versionHolder: DocumentVersionHolder) : DocumentSynchronizer {
  /**
   * Read through on each access, so it always shows the holder's latest increment or reset.
   */
  override val version: RdDocumentVersion
    get() = versionHolder.version

  override fun resetVersion(v: AbstractDocumentVersion) {
    // The cast throws ClassCastException for any AbstractDocumentVersion that is not an
    // RdDocumentVersion.
    versionHolder.resetVersion(v as RdDocumentVersion)
  }

  override fun createRangeShifter(): IDocumentRangeShifter = FakeDocumentRangeShifter()

  override val isReceivingChange = false

}

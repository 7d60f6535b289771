package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.AbstractDocumentVersion
import com.jetbrains.rd.ide.model.RdDocumentChange
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.RdDocumentModel
import com.jetbrains.rd.platform.util.IDocumentRangeShifter
import com.jetbrains.rd.util.lifetime.Lifetime

/** Keeps a frontend document and its protocol model in step, and versions its edits. */
interface DocumentSynchronizer {
  val documentLifetime: Lifetime
  val document: Document
  val modelDocument: RdDocumentModel
  val documentId: RdDocumentId
  val version: AbstractDocumentVersion

  fun resetVersion(v: AbstractDocumentVersion)

  fun createRangeShifter(): IDocumentRangeShifter

  /** True while a change from the model is being applied to the document. */
  val isReceivingChange: Boolean
}

/**
 * A change carries no document length, so a replacement of non-empty text at offset 0 is taken for
 * a replacement of the whole text.
 */
fun RdDocumentChange.isWholeTextReplaced(): Boolean = offset == 0 && oldText.isNotEmpty()

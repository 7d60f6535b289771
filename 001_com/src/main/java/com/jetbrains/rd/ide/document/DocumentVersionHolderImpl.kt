/*
 * Keeps one document's current version and replaces it on each edit or reset, tracing every change
 * under the document id. Each incrementVersion overload saves the old value, computes the next one
 * through nextVersion, stores it and returns the old and new pair, so every edit must pass through
 * here to keep the counter in step.
 */
package com.jetbrains.rd.ide.document

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.RdDocumentVersion

internal class DocumentVersionHolderImpl(initialVersion : RdDocumentVersion, private val documentId: RdDocumentId) : DocumentVersionHolder {

  companion object {
    private val logger = Logger.getInstance(DocumentVersionHolder::class.java)
  }

  override var version = initialVersion
    private set

  override fun incrementVersion(offset: Int, moveOffset: Int, oldText: String, newText: String, oldDocumentLength: Int): RdDocumentVersions {
    val prev = version
    version = version.nextVersion(offset, moveOffset, oldText, newText, oldDocumentLength)
    logger.trace { "Increment document version '$documentId', version: $version previousVersion: $prev" }
    return RdDocumentVersions(prev, version)
  }

  override fun incrementVersion(text: String): RdDocumentVersions {
    val prev = version
    version = version.nextVersion(text)
    logger.trace { "Increment document version '$documentId', version: $version previousVersion: $prev" }
    return RdDocumentVersions(prev, version)
  }

  /**
   * Stores v as given, with no check against the current value, so the next increment continues
   * from v's counter and hash.
   */
  override fun resetVersion(v: RdDocumentVersion) {
    version = v
    logger.trace { "Reset document version '$documentId', version: $version" }
  }
}

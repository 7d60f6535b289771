package com.jetbrains.rd.ide.document

import com.jetbrains.rd.ide.model.RdDocumentVersion

/** Keeps one document's version and moves it on with each edit. */
interface DocumentVersionHolder {
  val version: RdDocumentVersion

  fun incrementVersion(offset: Int, moveOffset: Int, oldText: String, newText: String, oldDocumentLength: Int): RdDocumentVersions

  fun incrementVersion(text: String): RdDocumentVersions

  fun resetVersion(v: RdDocumentVersion)
}

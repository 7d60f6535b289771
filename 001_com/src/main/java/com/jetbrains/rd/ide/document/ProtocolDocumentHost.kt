/*
 * Gives each editor document a protocol id: documents with no backing file, or backed by a
 * LightVirtualFile, get an RdAbstractDocumentId built from a random UUID, while file-backed
 * documents take their id from createDocumentId on the file.
 */
package com.jetbrains.rd.ide.document

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.testFramework.LightVirtualFile
import com.jetbrains.rd.ide.model.RdAbstractDocumentId
import com.jetbrains.rd.ide.model.RdDocumentId
import java.util.UUID

interface ProtocolDocumentHost {
  fun createId(document: Document): RdDocumentId  =
    when (val file = FileDocumentManager.getInstance().getFile(document)) {
      is LightVirtualFile, null -> {
        // A fresh UUID is made on every call, so calling createId twice for the same in-memory
        // document yields two different ids.
        val descriptor = UUID.randomUUID().toString()
        LOG.debug("creating documentId for in-memory document. file=${file?.name} descriptor=$descriptor")
        RdAbstractDocumentId(descriptor)
      }
      else -> {
        LOG.trace { "registering vfs backed document. file=${file.name} " }
        file.createDocumentId()
      }
    }
  companion object {
    private val LOG = Logger.getInstance(ProtocolDocumentHost::class.java)
  }
}

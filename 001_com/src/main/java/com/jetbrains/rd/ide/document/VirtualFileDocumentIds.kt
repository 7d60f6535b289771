package com.jetbrains.rd.ide.document

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdAbstractDocumentId
import com.jetbrains.rd.ide.model.RdDocumentId

/** A file-backed document is named by its file's path, so the same file always gets the same id. */
fun VirtualFile.createDocumentId(): RdDocumentId = RdAbstractDocumentId(path)

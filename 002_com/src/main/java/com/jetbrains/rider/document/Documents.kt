package com.jetbrains.rider.document

import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile

/** Saves the file's document. */
fun VirtualFile.saveCorrespondingDocument() {
    val manager = FileDocumentManager.getInstance()
    manager.saveDocument(manager.getDocument(this))
}

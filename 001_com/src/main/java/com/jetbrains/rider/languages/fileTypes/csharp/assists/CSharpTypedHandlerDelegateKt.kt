package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor

/**
 * Typing assistance requires the patch engine, a writable document, a non-viewer editor and insert
 * rather than overwrite mode.
 */
internal fun isTypingAllowed(editor: Editor, document: Document) = isPatchEngineEnabled() &&
  !editor.isViewer && document.isWritable && editor.isInsertMode

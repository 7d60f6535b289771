/*
 * Gives document synchronizers a typed lookup of model extensions and builds log strings for edits
 * that show offsets, lengths and flags but not the text itself. getExtension filters the model's
 * extensions by the reified type and returns the first match, and it logs an error when more than
 * one exists. The two printSafeData overloads format a protocol change and an editor event in the
 * same shape.
 */
package com.jetbrains.rd.ide.document

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.event.DocumentEvent
import com.jetbrains.rd.ide.model.DocumentExtension
import com.jetbrains.rd.ide.model.RdDocumentChange

/**
 * Because the function is inline and reified, filterIsInstance checks the real type argument at
 * each call site; with no match the result is null, and with duplicates the first in list order
 * wins after the error is logged.
 */
inline fun <reified TExtension : DocumentExtension> DocumentSynchronizer.getExtension(): TExtension? {
  val extensions = modelDocument.extensions.filterIsInstance<TExtension>()
  val n = extensions.count()

  if (n > 1) {
    Logger.getInstance("com.jetbrains.rd.ide.document").error("Document has duplicates of an extension of type ${TExtension::class.java}")
  }

  return extensions.firstOrNull()
}

/**
 * Old and new text are compared but only the boolean is printed, so an edit replacing "a" with "a"
 * shows true without showing the content.
 */
private fun printSafeData(change: RdDocumentChange): String = "${change::class.java.name}" +
                                                             "(documentId=${change.documentId} " +
                                                             "offset=${change.offset} " +
                                                             "oldText.length=${change.oldText.length} " +
                                                             "newText.length=${change.newText.length} " +
                                                             "[oldText==newText]=${change.oldText == change.newText} " +
                                                             "isWholeTextReplaced=${change.isWholeTextReplaced()}" +
                                                             "])"
private fun printSafeData(event: DocumentEvent): String = "${event::class.java.name}" +
                                                         "(Offset: ${event.offset}, " +
                                                         "oldFragment.length: '${event.oldFragment.length}, " +
                                                         "newFragment.length: '${event.newFragment.length}', " +
                                                         "[oldFragment==newFragment]=${event.oldFragment == event.newFragment} " +
                                                         "isWholeTextReplaced=${event.isWholeTextReplaced()}" +
                                                         ")"

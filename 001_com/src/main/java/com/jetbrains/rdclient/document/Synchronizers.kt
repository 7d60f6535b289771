package com.jetbrains.rdclient.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import com.intellij.util.application
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.editors.TEXT_CONTROL_ID_KEY
import java.util.concurrent.ConcurrentHashMap

private val DOCUMENT_SYNCHRONIZERS = Key.create<MutableMap<ClientAppSession, DocumentSynchronizer>>("DOCUMENT_SYNCHRONIZERS")
private val EDITOR_SYNCHRONIZERS = Key.create<MutableMap<ClientAppSession, EditorSynchronizer>>("EDITOR_SYNCHRONIZERS")

private fun <T : Any> UserDataHolder.synchronizers(key: Key<MutableMap<ClientAppSession, T>>): MutableMap<ClientAppSession, T> =
  synchronized(this) { getUserData(key) ?: ConcurrentHashMap<ClientAppSession, T>().also { putUserData(key, it) } }

private fun <T : Any> UserDataHolder.bind(key: Key<MutableMap<ClientAppSession, T>>, lifetime: Lifetime, session: ClientAppSession, synchronizer: T) {
  synchronizers(key)[session] = synchronizer
  lifetime.onTermination { synchronizers(key).remove(session, synchronizer) }
}

/** The synchronizer that keeps the document in step with the session's model, or null when the document is not bound there. */
fun Document.getDocumentSynchronizer(session: ClientAppSession): DocumentSynchronizer? = getUserData(DOCUMENT_SYNCHRONIZERS)?.get(session)

/** Binds the document to the session's model for as long as the lifetime lasts. */
fun Document.bindDocumentSynchronizer(lifetime: Lifetime, session: ClientAppSession, synchronizer: DocumentSynchronizer) =
  bind(DOCUMENT_SYNCHRONIZERS, lifetime, session, synchronizer)

/** The editor's synchronizer in the session, the current one by default; null when the editor is not bound there. */
fun Editor.getEditorSynchronizer(session: ClientAppSession = ClientSessionsUtil.getCurrentSession(application)): EditorSynchronizer? =
  getUserData(EDITOR_SYNCHRONIZERS)?.get(session)

/** Binds the editor to the session's model for as long as the lifetime lasts. */
fun Editor.bindEditorSynchronizer(lifetime: Lifetime, session: ClientAppSession, synchronizer: EditorSynchronizer) =
  bind(EDITOR_SYNCHRONIZERS, lifetime, session, synchronizer)

/** The protocol id of the text control the editor shows, or null for an editor the backend does not know. */
fun Editor.getTextControlId(): TextControlId? = getUserData(TEXT_CONTROL_ID_KEY)

package com.jetbrains.rider.rdclient.languages

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.impl.RdCall
import java.util.concurrent.ConcurrentHashMap

/**
 * Typing handled by the backend: a session's typing call takes the typed key and answers whether the
 * backend handled it (it then sends the resulting edits itself). Remote typing is available once the
 * backend has bound the session's call.
 */
object FrontendRemoteEditorActionHandler {
    private val typedCharCalls = ConcurrentHashMap<ClientAppSession, RdCall<String, Boolean>>()

    /** The session's typing call, which the backend binds by setting its handler. */
    fun typedCharCall(session: ClientAppSession): RdCall<String, Boolean> =
        typedCharCalls.getOrPut(session) { RdCall(FrameworkMarshallers.String, FrameworkMarshallers.Bool) }

    fun isAvailable(session: ClientAppSession): Boolean = typedCharCalls[session]?.isHandlerSet == true

    /** Waits for the backend's answer; false when the key was not handled there. */
    @Suppress("UNUSED_PARAMETER")
    fun handleTypedCharSynchronously(editor: Editor, c: Char, session: ClientAppSession): Boolean =
        typedCharCalls[session]?.sync(c.toString()) ?: false
}

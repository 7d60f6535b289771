package com.jetbrains.rider.rdclient.languages

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key

/**
 * Marks edits the frontend makes on its own while typing, so that listeners to the editor can tell
 * them from the user's typing and the backend's edits.
 */
object RiderBreakingWorkflowChangeInterceptor {
    private val GUARDED = Key.create<Boolean>("breaking.workflow.change")

    fun guardChange(editor: Editor, change: () -> Unit) {
        val outer = editor.getUserData(GUARDED)
        editor.putUserData(GUARDED, true)
        try {
            change()
        } finally {
            editor.putUserData(GUARDED, outer)
        }
    }

    fun isInsideGuardedChange(editor: Editor): Boolean = editor.getUserData(GUARDED) == true
}

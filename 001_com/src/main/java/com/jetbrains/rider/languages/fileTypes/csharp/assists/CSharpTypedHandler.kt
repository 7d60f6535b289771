/*
 * Intercepts typed characters in C# editors and tries to have the remote frontend handler process
 * selected characters synchronously. It falls back to the wrapped delegate when there is no
 * frontend session or project, typing is not allowed, or the editor language is not C#. It also
 * falls back when the remote handler is unavailable or reports the character as unhandled.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.actionSystem.TypedActionHandler
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rdclient.client.getFrontendAppSession
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.rdclient.languages.FrontendRemoteEditorActionHandler
import com.jetbrains.rider.rdclient.languages.RiderBreakingWorkflowChangeInterceptor

class CSharpTypedHandler(private val delegate: TypedActionHandler) : TypedActionHandler {
    /**
     * Characters eligible for remote handling are brackets, quotes, the listed punctuation and the
     * digits. Any other character is always typed by the delegate.
     */
    private val keysToHandle = mutableSetOf(
      '{',
      '}',
      '(',
      '[',
      '>',
      ']',
      ')',
      '"',
      '\'',
      ':',
      ';',
      '/',
      '.',
      '$',
      '@',
      '!',
      '?',
      '=',
      '0',
      '1',
      '2',
      '3',
      '4',
      '5',
      '6',
      '7',
      '8',
      '9',
    )

    override fun execute(editor: Editor, charTyped: Char, dataContext: DataContext) {
        val document = editor.document
        val appSession = dataContext.getFrontendAppSession()
        val project = dataContext.getProject()
        if (appSession == null || project == null || !isTypingAllowed(editor, document)) {
            delegate.execute(editor, charTyped, dataContext)
            return
        }

        if (PsiUtilBase.getLanguageInEditor(editor, project) != CSharpLanguage) {
            delegate.execute(editor, charTyped, dataContext)
            return
        }

        // Try to handle char synchronously in current implementation
        if (!handleTypedCharRemotely(appSession, editor, charTyped)) {
            // e.g. multiple carets or characters that are not handled remotely
            delegate.execute(editor, charTyped, dataContext)
        }
    }

    private fun handleTypedCharRemotely(appSession: ClientAppSession, editor: Editor, c: Char) : Boolean {
        if (!FrontendRemoteEditorActionHandler.isAvailable(appSession)) {
            return false
        }

        var handled = false
        RiderBreakingWorkflowChangeInterceptor.guardChange(editor) {
            // The remote handler is tried only with a single caret that is not past the line end,
            // and only for a listed character. Its result is captured inside the guarded change
            // and returned.
            if (editor.caretModel.caretCount == 1 && !isCaretAfterLineEnd(editor) && keysToHandle.contains(c)) {
                handled = FrontendRemoteEditorActionHandler.handleTypedCharSynchronously(editor, c, appSession)
            }
        }
        return handled
    }

    private fun isCaretAfterLineEnd(editor: Editor): Boolean {
        // Compares the caret column with the column of the line's end offset. A larger caret
        // column means the caret sits beyond the text, for example column 12 on a line whose end
        // is column 8.
        val lineNumber = editor.document.getLineNumber(editor.caretModel.offset)
        val logicalPosition = editor.offsetToLogicalPosition(editor.document.getLineEndOffset(lineNumber))
        return editor.caretModel.logicalPosition.column > logicalPosition.column
    }
}

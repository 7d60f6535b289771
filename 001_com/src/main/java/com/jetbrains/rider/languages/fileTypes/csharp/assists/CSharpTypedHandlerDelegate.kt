/*
 * When a semicolon is typed in a C# file and only spaces or tabs follow it on the line, the line
 * is reindented. The old indent is removed, the line indent provider is asked for a new one at the
 * caret, and the old indent is restored if the provider returns none. A C# file whose base
 * language is something else gets STOP without any change.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.codeInsight.editorActions.TypedHandlerDelegate
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.intellij.util.text.CharArrayUtil
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.languages.fileTypes.csharp.indenter.TextContent
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.RiderTextContent
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.session.indentOfLine
import com.jetbrains.rider.rdclient.languages.RiderBreakingWorkflowChangeInterceptor

class CSharpTypedHandlerDelegate : TypedHandlerDelegate() {
    override fun charTyped(c: Char, project: Project, editor: Editor, file: PsiFile): Result {
        val document = editor.document
        if (!isTypingAllowed(editor, document)) return Result.CONTINUE

        if (file.language == CSharpLanguage && file.viewProvider.baseLanguage != CSharpLanguage) {
            return Result.STOP
        }

        if (c == ';' && isCSharpFile(file)) {
            @Suppress("SpellCheckingInspection") val whiteSpaces = " \t"
            val caretModel = editor.caretModel

            // Skip spaces and tabs after the caret. Reindenting goes ahead only if this reaches a
            // newline or the end of the document, so a caret just before ")" leaves the line
            // alone.
            val indexAfterWhitespace = CharArrayUtil.shiftForward(document.charsSequence, caretModel.currentCaret.offset, whiteSpaces)
            if (indexAfterWhitespace < document.textLength && document.charsSequence[indexAfterWhitespace] != '\n') return Result.CONTINUE

            val lineNumber = document.getLineNumber(caretModel.currentCaret.offset).toLong()
            val indentContent = RiderTextContent(document)
            val lineStart = indentContent.lineStartOffset(lineNumber).toInt()
            val prevLineIndent = indentOfLine((indentContent as TextContent).line(lineNumber))

            // Strip the current indent before asking the provider. The saved copy is reinserted
            // below if no indent is computed.
            document.replaceString(lineStart, lineStart + prevLineIndent.length, "")

            val lineIndent = CSharpLineIndentProvider().getLineIndent(project, editor, CSharpLanguage, caretModel.currentCaret.offset)
            if (lineIndent == null) {
                document.insertString(lineStart, prevLineIndent)
                return Result.CONTINUE
            }
            // Insert the computed indent inside the guard, then return STOP so that no further
            // handling applies to this semicolon.
            RiderBreakingWorkflowChangeInterceptor.guardChange(editor) {
                document.insertString(lineStart, lineIndent)
            }
            return Result.STOP
        }
        return Result.CONTINUE
    }
}

/*
 * Supplies CSharpSyntaxHighlighter through two platform entry points and builds a fresh instance
 * on every call. The provider method returns one for any project and file. The factory method
 * returns one only when the file type is CSharpFileType.
 */
package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.fileTypes.SyntaxHighlighter
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory
import com.intellij.openapi.fileTypes.SyntaxHighlighterProvider
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class CSharpHighlighterProvider : SyntaxHighlighterFactory(), SyntaxHighlighterProvider {
    override fun getSyntaxHighlighter(project: Project?, virtualFile: VirtualFile?): SyntaxHighlighter = CSharpSyntaxHighlighter()
    /**
     * Because CSharpFileType is an object, the is check matches that single instance. Any other
     * file type gets null, meaning this factory offers no highlighter for it.
     */
    override fun create(fileType: FileType, project: Project?, file: VirtualFile?) : SyntaxHighlighter? = if (fileType is CSharpFileType) CSharpSyntaxHighlighter() else null
}

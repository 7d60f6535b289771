package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.lang.ParserDefinition
import com.intellij.lexer.Lexer
import com.intellij.openapi.project.Project
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiFile
import com.intellij.psi.tree.IFileElementType
import com.intellij.psi.tree.TokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.assists.literalTokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpLexer
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpFileImpl

/**
 * Gives C# files their file element over the lexer's tokens; the structure is built by the backend,
 * so the frontend tree stays flat.
 */
class CSharpParserDefinition : ParserDefinition {
  override fun createLexer(project: Project?): Lexer = CSharpLexer()
  override fun getFileNodeType(): IFileElementType = CSharpElementTypes.FILE
  override fun getCommentTokens(): TokenSet = CSharpElementTypes.COMMENTS
  override fun getStringLiteralElements(): TokenSet = literalTokenSet
  override fun createFile(viewProvider: FileViewProvider): PsiFile = CSharpFileImpl(viewProvider)
}

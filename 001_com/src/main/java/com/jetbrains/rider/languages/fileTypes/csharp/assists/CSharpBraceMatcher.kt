package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.lang.BracePair
import com.intellij.lang.PairedBraceMatcher
import com.intellij.psi.PsiFile
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.ParentAwareTokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes

/**
 * Braces, parentheses and brackets; only braces delimit structure.
 */
class CSharpBraceMatcher : PairedBraceMatcher {
  override fun getPairs(): Array<BracePair> = PAIRS

  override fun isPairedBracesAllowedBeforeType(lbraceType: IElementType, contextType: IElementType?) = true

  override fun getCodeConstructStart(file: PsiFile?, openingBraceOffset: Int) = openingBraceOffset

  companion object {
    private val PAIRS = arrayOf(
      BracePair(CSharpTokenType.LBRACE, CSharpTokenType.RBRACE, true),
      BracePair(CSharpTokenType.LPARENTH, CSharpTokenType.RPARENTH, false),
      BracePair(CSharpTokenType.LBRACKET, CSharpTokenType.RBRACKET, false))

    val BASIC_CSHARP_COMMENT_BIT_SET: ParentAwareTokenSet = ParentAwareTokenSet.create(CSharpElementTypes.COMMENTS)
  }
}

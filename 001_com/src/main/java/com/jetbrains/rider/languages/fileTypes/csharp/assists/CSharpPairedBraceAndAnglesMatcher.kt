package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.codeInsight.highlighting.PairedBraceMatcherAdapter
import com.intellij.lang.BracePair
import com.intellij.lang.Language
import com.intellij.lang.PairedBraceMatcher
import com.intellij.openapi.editor.highlighter.HighlighterIterator
import com.intellij.openapi.fileTypes.FileType
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.ParentAwareTokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType

/**
 * Adds angle brackets to a language's brace pairs. An angle counts as a brace only around a type
 * argument list: between it and its partner stand only type tokens, whitespace, dots, keywords
 * (the built-in type names) and nested angles.
 */
abstract class CSharpPairedBraceAndAnglesMatcher(
  matcher: PairedBraceMatcher,
  language: Language,
  @Suppress("UNUSED_PARAMETER") fileType: FileType,
  private val typeTokens: ParentAwareTokenSet,
) : PairedBraceMatcherAdapter(matcher, language) {
  abstract fun lt(): IElementType
  abstract fun gt(): IElementType

  override fun getPairs(): Array<BracePair> = super.getPairs() + BracePair(lt(), gt(), false)

  override fun isLBraceToken(iterator: HighlighterIterator, fileText: CharSequence, fileType: FileType) =
    super.isLBraceToken(iterator, fileText, fileType) && (iterator.tokenType != lt() || anglesClose(iterator, true))

  override fun isRBraceToken(iterator: HighlighterIterator, fileText: CharSequence, fileType: FileType) =
    super.isRBraceToken(iterator, fileText, fileType) && (iterator.tokenType != gt() || anglesClose(iterator, false))

  /** Whether the angle at the iterator meets its partner over type tokens only; the iterator is put back. */
  private fun anglesClose(iterator: HighlighterIterator, forward: Boolean): Boolean {
    val (same, other) = if (forward) lt() to gt() else gt() to lt()
    var steps = 0
    var depth = 0
    var closed = false
    while (true) {
      if (forward) iterator.advance() else iterator.retreat()
      steps++
      if (iterator.atEnd()) break
      val type = iterator.tokenType
      if (type == same) depth++
      else if (type == other) { if (depth-- == 0) { closed = true; break } }
      else if (!isTypeToken(type)) break
    }
    repeat(steps) { if (forward) iterator.retreat() else iterator.advance() }
    return closed
  }

  private fun isTypeToken(type: IElementType) = typeTokens.contains(type) || type == TokenType.WHITE_SPACE ||
                                                type == CSharpTokenType.DOT || CSharpTokenType.KEYWORDS.contains(type)
}

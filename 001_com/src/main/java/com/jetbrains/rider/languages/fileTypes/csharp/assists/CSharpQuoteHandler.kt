/*
 * Answers the editor's quote-pairing questions for C# tokens. It decides which tokens count as
 * opening or closing quotes, which string tokens may be joined with "+", and which neighbouring
 * tokens allow a literal to be inserted. While the patch engine is disabled, every answer is false
 * or empty. The quote checks peek at an adjacent highlighter token and then move the iterator
 * back, so the caller finds it where it was. A quote next to a string escape sequence is not
 * treated as a delimiter.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.codeInsight.editorActions.JavaLikeQuoteHandler
import com.intellij.codeInsight.editorActions.QuoteHandler
import com.intellij.codeInsight.editorActions.SimpleTokenSetQuoteHandler
import com.intellij.openapi.editor.highlighter.HighlighterIterator
import com.intellij.psi.PsiElement
import com.intellij.psi.StringEscapesTokenTypes
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.ParentAwareTokenSet
import com.intellij.psi.tree.TokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType

class CSharpQuoteHandler : SimpleTokenSetQuoteHandler(literalTokenSet), JavaLikeQuoteHandler, QuoteHandler {
  private val BASIC_CSHARP_COMMENT_OR_WHITESPACE_BIT_SET: ParentAwareTokenSet = ParentAwareTokenSet.orSet(
    ParentAwareTokenSet.create(CSharpTokenType.NEW_LINE, TokenType.WHITE_SPACE),
    CSharpBraceMatcher.BASIC_CSHARP_COMMENT_BIT_SET
  )
  /**
   * A literal is allowed before whitespace, newlines, comments, basic text literals, semicolons,
   * commas, and closing parentheses, brackets or braces.
   */
  private val myAppropriateElementTypeForLiteral: ParentAwareTokenSet = ParentAwareTokenSet.orSet(
    BASIC_CSHARP_COMMENT_OR_WHITESPACE_BIT_SET,
    ParentAwareTokenSet.create(BASIC_TEXT_LITERALS),
    ParentAwareTokenSet.create(
      CSharpTokenType.SEMICOLON,
      CSharpTokenType.COMMA,
      CSharpTokenType.RPARENTH,
      CSharpTokenType.RBRACKET,
      CSharpTokenType.RBRACE
    )
  )

  override fun isOpeningQuote(iterator: HighlighterIterator, offset: Int): Boolean {
    if (!isPatchEngineEnabled()) return false
    var contains = myLiteralTokenSet.contains(iterator.tokenType)
    if (contains && !iterator.atEnd()) {
      // Step back one token. If that token is a string escape, the quote belongs to the escape and
      // is not an opener. The advance below restores the position.
      iterator.retreat()
      if (!iterator.atEnd() && StringEscapesTokenTypes.STRING_LITERAL_ESCAPES.contains(iterator.tokenType)) {
        contains = false
      }
      iterator.advance()
    }
    return contains
  }

  override fun isClosingQuote(iterator: HighlighterIterator, offset: Int): Boolean {
    if (!isPatchEngineEnabled()) return false
    // A multi-line raw string of at least five characters counts as closed when the offset lies in
    // its last three characters. For example, for a token spanning 10 to 20 this holds from offset
    // 17 on.
    if (iterator.tokenType === CSharpTokenType.MULTI_LINE_RAW_STRING_LITERAL) {
      val start: Int = iterator.start
      val end: Int = iterator.end
      return end - start >= 5 && offset >= end - 3
    }
    var closingQuote = super.isClosingQuote(iterator, offset)
    if (closingQuote && !iterator.atEnd()) {
      // Look at the following token and reject the quote if an escape comes next, then retreat to
      // restore the iterator.
      iterator.advance()
      if (!iterator.atEnd() && StringEscapesTokenTypes.STRING_LITERAL_ESCAPES.contains(iterator.tokenType)) {
        closingQuote = false
      }
      iterator.retreat()
    }
    return closingQuote
  }

  override fun getConcatenatableStringTokenTypes(): TokenSet {
    return if (isPatchEngineEnabled()) myConcatenableStrings else TokenSet.EMPTY
  }

  override fun getStringConcatenationOperatorRepresentation(): String {
    return "+"
  }

  override fun getStringTokenTypes(): TokenSet {
    return if (isPatchEngineEnabled()) myLiteralTokenSet else TokenSet.EMPTY
  }

  override fun isAppropriateElementTypeForLiteral(tokenType: IElementType): Boolean {
    return isPatchEngineEnabled() && myAppropriateElementTypeForLiteral.contains(tokenType)
  }

  override fun needParenthesesAroundConcatenation(element: PsiElement): Boolean {
    return false
  }
}

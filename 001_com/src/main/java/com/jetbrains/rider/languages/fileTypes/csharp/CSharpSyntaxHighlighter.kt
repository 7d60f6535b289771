package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.lexer.Lexer
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.colors.TextAttributesKey.createTextAttributesKey
import com.intellij.openapi.fileTypes.SyntaxHighlighterBase
import com.intellij.psi.StringEscapesTokenTypes
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpLexer
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType as T
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes

/**
 * Colours C# by its tokens; the lexer splits escapes out of strings so they get their own colour.
 */
class CSharpSyntaxHighlighter : SyntaxHighlighterBase() {
  override fun getHighlightingLexer(): Lexer = CSharpLexer(splitEscapes = true)

  override fun getTokenHighlights(tokenType: IElementType?): Array<TextAttributesKey> = pack(tokenType?.let { KEYS[it] }
    ?: if (T.KEYWORDS.contains(tokenType)) KEYWORD else null)

  companion object {
    val KEYWORD = createTextAttributesKey("CSHARP_KEYWORD")
    val IDENTIFIER = createTextAttributesKey("CSHARP_IDENTIFIER")
    val STRING = createTextAttributesKey("CSHARP_STRING")
    val NUMBER = createTextAttributesKey("CSHARP_NUMBER")
    val LINE_COMMENT = createTextAttributesKey("CSHARP_LINE_COMMENT")
    val BLOCK_COMMENT = createTextAttributesKey("CSHARP_BLOCK_COMMENT")
    val DOC_COMMENT = createTextAttributesKey("CSHARP_DOC_COMMENT")
    val VALID_ESCAPE = createTextAttributesKey("CSHARP_VALID_STRING_ESCAPE")
    val INVALID_ESCAPE = createTextAttributesKey("CSHARP_INVALID_STRING_ESCAPE")
    val BRACES = createTextAttributesKey("CSHARP_BRACES")
    val PARENTHESES = createTextAttributesKey("CSHARP_PARENTHESES")
    val BRACKETS = createTextAttributesKey("CSHARP_BRACKETS")
    val OPERATION_SIGN = createTextAttributesKey("CSHARP_OPERATION_SIGN")
    val PUNCTUATION = createTextAttributesKey("CSHARP_PUNCTUATION")
    val PREPROCESSOR = createTextAttributesKey("CSHARP_PREPROCESSOR")
    val BAD_CHARACTER = createTextAttributesKey("CSHARP_BAD_CHARACTER")

    private val KEYS: Map<IElementType, TextAttributesKey> = listOf(
      STRING to listOf(T.STRING_LITERAL_REGULAR, T.STRING_LITERAL_VERBATIM, T.INTERPOLATED_STRING_REGULAR,
                       T.INTERPOLATED_STRING_VERBATIM, T.SINGLE_LINE_RAW_STRING_LITERAL, T.MULTI_LINE_RAW_STRING_LITERAL,
                       T.CHARACTER_LITERAL),
      IDENTIFIER to listOf(T.IDENTIFIER),
      NUMBER to listOf(T.NUMERIC_LITERAL),
      LINE_COMMENT to listOf(T.END_OF_LINE_COMMENT),
      BLOCK_COMMENT to listOf(T.C_STYLE_COMMENT),
      DOC_COMMENT to listOf(CSharpElementTypes.DOC_COMMENT_END_OF_LINE, CSharpElementTypes.DOC_COMMENT_C_STYLE),
      VALID_ESCAPE to listOf(StringEscapesTokenTypes.VALID_STRING_ESCAPE_TOKEN),
      INVALID_ESCAPE to listOf(StringEscapesTokenTypes.INVALID_CHARACTER_ESCAPE_TOKEN),
      BRACES to listOf(T.LBRACE, T.RBRACE),
      PARENTHESES to listOf(T.LPARENTH, T.RPARENTH),
      BRACKETS to listOf(T.LBRACKET, T.RBRACKET),
      OPERATION_SIGN to listOf(T.LT, T.GT, T.EQ, T.QUEST, T.COLON, T.OPERATOR),
      PUNCTUATION to listOf(T.SEMICOLON, T.COMMA, T.DOT),
      PREPROCESSOR to listOf(T.PREPROCESSOR_DIRECTIVE),
      BAD_CHARACTER to listOf(TokenType.BAD_CHARACTER),
    ).flatMap { (key, types) -> types.map { it to key } }.toMap()
  }
}

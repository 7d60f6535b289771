package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.openapi.fileTypes.FileTypeManager
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory
import com.intellij.openapi.fileTypes.SyntaxHighlighterProvider
import com.intellij.openapi.fileTypes.UnknownFileType
import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpSyntaxHighlighter.Companion as Keys
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpLexer
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType as T
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes
import com.intellij.lexer.Lexer
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CSharpFileTypeTest : CSharpHostTestBase() {
  private fun tokens(lexer: Lexer, text: String): List<Pair<String, IElementType>> {
    val tokens = ArrayList<Pair<String, IElementType>>()
    lexer.start(text)
    while (lexer.tokenType != null) {
      tokens.add(text.substring(lexer.tokenStart, lexer.tokenEnd) to lexer.tokenType!!)
      lexer.advance()
    }
    return tokens
  }

  @Test
  fun `the start joins the C# registrations`() {
    val cs = "com.jetbrains.rider.languages.fileTypes.csharp"
    for (line in listOf(
      "  extension com.intellij.fileType: $cs.CSharpFileType",
      "  extension com.intellij.lang.syntaxHighlighterFactory: $cs.CSharpHighlighterProvider",
      "  extension com.intellij.lang.braceMatcher: $cs.assists.CSharpPairedBraceMatcher",
      "  extension com.intellij.lang.quoteHandler: $cs.assists.CSharpQuoteHandler",
      "  extension com.intellij.editorTypedHandler: $cs.assists.CSharpTypedHandler",
      "  extension com.intellij.typedHandler: $cs.assists.CSharpTypedHandlerDelegate",
      "  extension com.intellij.editorActionHandler: $cs.assists.CSharpTabAction",
      "  extension com.intellij.editorActionHandler: $cs.assists.CSharpTabLeftAction",
      "created project service $cs.assists.RiderStructuralNavigation")) {
      assertTrue(line in output, line)
    }
  }

  @Test
  fun `cs files get the C# file type`() {
    val type = FileTypeManager.getInstance().getFileTypeByFileName("Program.cs")
    assertSame(CSharpFileType, type)
    assertEquals("C#", type.name)
    assertEquals("C# file", type.description)
    assertEquals(16, type.icon.iconWidth)
    assertFalse(type.isReadOnly)
    assertSame(CSharpLanguage, CSharpFileType.language)
    assertSame(UnknownFileType.INSTANCE, FileTypeManager.getInstance().getFileTypeByFileName("notes.txt"))
  }

  @Test
  fun `the registered highlighter colours C# tokens and splits escapes out of strings`() {
    val highlighter = SyntaxHighlighterFactory.getSyntaxHighlighter(CSharpLanguage, project, null)
    val colours = tokens(highlighter.highlightingLexer, "var s = \$\"{x}\\n\" + @\"a\"\"b\"; // c\nclass")
      .filter { it.second != T.NEW_LINE && it.first.isNotBlank() }
      .map { it.first to highlighter.getTokenHighlights(it.second).singleOrNull() }
    assertEquals(listOf("var" to Keys.IDENTIFIER, "s" to Keys.IDENTIFIER, "=" to Keys.OPERATION_SIGN,
                        "\$\"{x}" to Keys.STRING, "\\n" to Keys.VALID_ESCAPE, "\"" to Keys.STRING, "+" to Keys.OPERATION_SIGN,
                        "@\"a\"\"b\"" to Keys.STRING, ";" to Keys.PUNCTUATION, "// c" to Keys.LINE_COMMENT,
                        "class" to Keys.KEYWORD), colours)

    val provider = SyntaxHighlighterFactory.LANGUAGE_FACTORY.forLanguage(CSharpLanguage) as SyntaxHighlighterProvider
    assertNotNull(provider.create(CSharpFileType, project, null))
    assertNull(provider.create(UnknownFileType.INSTANCE, project, null))
  }

  @Test
  fun `the lexer cuts strings, comments, numbers and angles`() {
    fun lex(text: String) = tokens(CSharpLexer(), text).filter { it.first.isNotBlank() }
    assertEquals(listOf("\"\"\"a \"b\" c\"\"\"" to T.SINGLE_LINE_RAW_STRING_LITERAL, ";" to T.SEMICOLON),
                 lex("\"\"\"a \"b\" c\"\"\";"))
    assertEquals(T.MULTI_LINE_RAW_STRING_LITERAL, lex("\$\$\"\"\"\n  {{x}}\n  \"\"\"").single().second)
    // An unterminated string stops at its line end; an interpolation hole may hold strings and braces.
    assertEquals(listOf("\"abc" to T.STRING_LITERAL_REGULAR, "x" to T.IDENTIFIER), lex("\"abc\nx"))
    assertEquals(listOf("c" to T.IDENTIFIER, "=" to T.EQ, "'\\" to T.CHARACTER_LITERAL), lex("c = '\\"))
    assertEquals(listOf("\$\"a{b[\"}\"]}c\"" to T.INTERPOLATED_STRING_REGULAR), lex("\$\"a{b[\"}\"]}c\""))
    assertEquals(listOf("1_000.5e-3f" to T.NUMERIC_LITERAL, "0x1F" to T.NUMERIC_LITERAL, "'\\''" to T.CHARACTER_LITERAL),
                 lex("1_000.5e-3f 0x1F '\\''"))
    assertEquals(listOf("/// doc" to CSharpElementTypes.DOC_COMMENT_END_OF_LINE, "/* a */" to T.C_STYLE_COMMENT,
                        "#if DEBUG" to T.PREPROCESSOR_DIRECTIVE), lex("/// doc\n/* a */\n#if DEBUG"))
    assertEquals(listOf(T.IDENTIFIER, T.LT, T.IDENTIFIER, T.LT, T.IDENTIFIER, T.GT, T.GT, T.OPERATOR, T.IDENTIFIER),
                 lex("A<B<C>> ?? @if").map { it.second })
  }
}

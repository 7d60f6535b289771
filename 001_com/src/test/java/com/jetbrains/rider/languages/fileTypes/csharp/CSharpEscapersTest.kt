package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.lang.ASTFactory
import com.intellij.psi.impl.source.tree.CompositeElement
import com.intellij.psi.tree.ICompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpInterpolatedStringLiteralExpression
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringLiteralExpression
import com.jetbrains.rider.languages.fileTypes.csharp.psi.StringLiteralType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping.CSharpRawStringLiteralEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping.CSharpRegularStringLiteralEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping.CSharpVerbatimStringLiteralEscaper
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CSharpEscapersTest {
  private fun literal(text: String, type: ICompositeElementType = CSharpElementTypes.STRING_LITERAL_EXPRESSION) =
    (type.createCompositeNode() as CompositeElement).apply { addChild(ASTFactory.leaf(CSharpTokenType.STRING_LITERAL_REGULAR, text)) }
      as CSharpStringLiteralExpression

  private fun interpolated(text: String) = literal(text, CSharpElementTypes.INTERPOLATED_STRING_LITERAL_EXPRESSION) as CSharpInterpolatedStringLiteralExpression

  /** The decoded content, whether it decoded, and the host offset of each decoded offset up to one past the end. */
  private fun decode(host: CSharpStringLiteralExpression): Triple<String, Boolean, List<Int>> {
    val escaper = host.createLiteralTextEscaper()
    val out = StringBuilder()
    val decodes = escaper.decode(host.contentRange, out)
    return Triple(out.toString(), decodes, (0..out.length + 1).map { escaper.getOffsetInHost(it, host.contentRange) })
  }

  @Test
  fun `the regular escaper decodes escapes and maps offsets back`() {
    val host = literal("\"a\\tb\\u0041\\x42\\U0001F600\"")
    assertInstanceOf(CSharpRegularStringLiteralEscaper::class.java, host.createLiteralTextEscaper())
    assertTrue(host.createLiteralTextEscaper().isOneLine)
    val (text, decodes, offsets) = decode(host)
    assertEquals("a\tbAB\uD83D\uDE00", text)
    assertTrue(decodes)
    assertEquals(listOf(1, 2, 4, 5, 11, 15, 15, 25, -1), offsets)
    // An unknown escape is kept as written.
    assertEquals("a\\qb", decode(literal("\"a\\qb\"")).first)
    // So is a long escape past the last code point, however high its digits.
    assertEquals("\\UFFFFFFFF", decode(literal("\"\\UFFFFFFFF\"")).first)
  }

  @Test
  fun `interpolated literals decode doubled braces and take injections only without holes`() {
    val plain = interpolated("\$\"{{x}}\\n\"")
    assertEquals(StringLiteralType.RegularInterpolatedString, plain.literalType)
    assertEquals("{x}\n", decode(plain).first)
    assertFalse(plain.hasInterpolations)
    assertTrue(plain.isValidHost)
    val withHole = interpolated("\$\"a{x}\"")
    assertTrue(withHole.hasInterpolations)
    assertFalse(withHole.isValidHost)
    assertTrue(interpolated("\$\$\"\"\"{{x}}\"\"\"").hasInterpolations)
    assertFalse(interpolated("\$\$\"\"\"{x}\"\"\"").hasInterpolations)
  }

  @Test
  fun `the verbatim escaper decodes doubled quotes only`() {
    val host = literal("@\"a\"\"b\\n\"")
    assertInstanceOf(CSharpVerbatimStringLiteralEscaper::class.java, host.createLiteralTextEscaper())
    assertFalse(host.createLiteralTextEscaper().isOneLine)
    val (text, _, offsets) = decode(host)
    assertEquals("a\"b\\n", text)
    assertEquals(listOf(2, 3, 5, 6, 7, 8, -1), offsets)
  }

  @Test
  fun `the raw escaper copies the content, and refuses literals that are not raw`() {
    val multiLine = literal("\"\"\"\n  {x}\n  \"\"\"")
    assertInstanceOf(CSharpRawStringLiteralEscaper::class.java, multiLine.createLiteralTextEscaper())
    assertFalse(multiLine.createLiteralTextEscaper().isOneLine)
    val (text, _, offsets) = decode(literal("\"\"\"a\"b\"\"\""))
    assertEquals("a\"b", text)
    assertEquals(listOf(3, 4, 5, 6, -1), offsets)
    assertTrue(literal("\"\"\"a\"\"\"").createLiteralTextEscaper().isOneLine)
    assertThrows(IllegalStateException::class.java) { CSharpRawStringLiteralEscaper(literal("\"x\"")).isOneLine }
  }
}

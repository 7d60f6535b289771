package com.jetbrains.rider.languages.fileTypes.clr.psi.escaping

import com.intellij.openapi.util.TextRange
import com.intellij.psi.LiteralTextEscaper
import com.intellij.psi.PsiLanguageInjectionHost

/**
 * Decodes a CLR language string literal piece by piece and keeps, for each decoded character, the
 * host offset it came from, so decoded offsets map back. In an interpolated literal `{{` and `}}`
 * stand for one brace.
 */
abstract class ClrLanguageStringLiteralEscaper<T : PsiLanguageInjectionHost>(host: T, private val isInterpolated: Boolean) :
  LiteralTextEscaper<T>(host) {
  private var sourceOffsets = IntArray(0)

  /** The decoded text of the piece at `at` and its length in the host; null text for a piece that does not decode. */
  protected abstract fun piece(text: String, at: Int, end: Int): Pair<String?, Int>

  /** Whether decoding stops at a piece that does not decode (else the piece is kept as written). */
  protected open val failOnInvalidPiece: Boolean get() = false

  override fun decode(rangeInsideHost: TextRange, outChars: StringBuilder): Boolean {
    val text = myHost.text
    val offsets = ArrayList<Int>()
    var at = rangeInsideHost.startOffset
    var decodes = true
    while (at < rangeInsideHost.endOffset) {
      val c = text[at]
      val doubledBrace = isInterpolated && (c == '{' || c == '}') && text.getOrNull(at + 1) == c
      val (decoded, length) = if (doubledBrace) c.toString() to 2 else piece(text, at, rangeInsideHost.endOffset)
      if (decoded == null && failOnInvalidPiece) {
        decodes = false
        break
      }
      (decoded ?: text.substring(at, at + length)).forEach { offsets.add(at); outChars.append(it) }
      at += length
    }
    offsets.add(at)
    sourceOffsets = offsets.toIntArray()
    return decodes
  }

  override fun getOffsetInHost(offsetInDecoded: Int, rangeInsideHost: TextRange): Int =
    sourceOffsets.getOrElse(offsetInDecoded) { -1 }
}

/**
 * Regular literals: backslash escapes (`\n`, `\t`, `\0`, `\"`, …, `\uXXXX`, `\UXXXXXXXX`, `\x` with
 * one to four hex digits); they hold one line.
 */
open class ClrLanguageRegularStringLiteralEscaper<T : PsiLanguageInjectionHost>(host: T, isInterpolated: Boolean, private val failOnInvalidEscape: Boolean) :
  ClrLanguageStringLiteralEscaper<T>(host, isInterpolated) {
  override val failOnInvalidPiece get() = failOnInvalidEscape

  override fun piece(text: String, at: Int, end: Int): Pair<String?, Int> {
    if (text[at] != '\\' || at + 1 >= end) return text[at].toString() to 1
    val kind = text[at + 1]
    SIMPLE[kind]?.let { return it.toString() to 2 }
    val digits = when (kind) {
      'u' -> text.substring(at + 2, minOf(at + 6, end)).takeIf { it.length == 4 }
      'U' -> text.substring(at + 2, minOf(at + 10, end)).takeIf { it.length == 8 }
      'x' -> text.substring(at + 2, minOf(at + 6, end)).takeWhile { it.isHex() }.takeIf { it.isNotEmpty() }
      else -> null
    }?.takeIf { it.all { c -> c.isHex() } } ?: return null to 2
    val code = digits.toLong(16)
    if (code > Character.MAX_CODE_POINT) return null to 2 + digits.length
    return String(Character.toChars(code.toInt())) to 2 + digits.length
  }

  override fun isOneLine() = true

  private fun Char.isHex() = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

  private companion object {
    val SIMPLE = mapOf('\'' to '\'', '"' to '"', '\\' to '\\', '0' to '\u0000', 'a' to '\u0007', 'b' to '\b',
                       'e' to '\u001B', 'f' to '\u000C', 'n' to '\n', 'r' to '\r', 't' to '\t', 'v' to '\u000B')
  }
}

/**
 * Verbatim literals: `""` stands for one quote, everything else is itself; they may span lines.
 */
open class ClrLanguageVerbatimStringLiteralEscaper<T : PsiLanguageInjectionHost>(host: T, isInterpolated: Boolean) :
  ClrLanguageStringLiteralEscaper<T>(host, isInterpolated) {
  override fun piece(text: String, at: Int, end: Int): Pair<String?, Int> =
    if (text[at] == '"' && at + 1 < end && text[at + 1] == '"') "\"" to 2 else text[at].toString() to 1

  override fun isOneLine() = false
}

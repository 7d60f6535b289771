package com.jetbrains.rider.languages.fileTypes.csharp.psi

import com.intellij.openapi.util.TextRange
import com.intellij.psi.LiteralTextEscaper
import com.intellij.psi.PsiLanguageInjectionHost
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping.CSharpRawStringLiteralEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping.CSharpRegularStringLiteralEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping.CSharpVerbatimStringLiteralEscaper

/**
 * What a string literal is, read from its text: `$`s and `@` before the quotes, one quote or a raw
 * run of three or more, and an optional `u8` after the closing quotes.
 */
object CSharpStringExpressionUtil {
  private class Shape(val dollars: Int, val verbatim: Boolean, val quotes: Int, val content: TextRange)

  private fun shape(text: String): Shape {
    var at = text.indexOfFirst { it != '$' && it != '@' }.let { if (it < 0) text.length else it }
    val prefix = text.substring(0, at)
    val quotes = text.drop(at).takeWhile { it == '"' }.length.let { if (it >= 3 && '@' !in prefix) it else minOf(it, 1) }
    at += quotes
    val body = text.removeSuffix("u8").removeSuffix("U8")
    val closing = if (body.length - quotes >= at && body.endsWith("\"".repeat(quotes))) quotes else 0
    return Shape(prefix.count { it == '$' }, '@' in prefix, quotes, TextRange(at, maxOf(at, body.length - closing)))
  }

  fun getLiteralType(host: CSharpStringLiteralExpression): StringLiteralType {
    val text = host.text
    val shape = shape(text)
    val multiLine = '\n' in text
    return when {
      shape.quotes >= 3 && shape.dollars > 0 -> if (multiLine) StringLiteralType.MultiLineRawInterpolatedString else StringLiteralType.SingleLineRawInterpolatedString
      shape.quotes >= 3 -> if (multiLine) StringLiteralType.MultiLineRawString else StringLiteralType.SingleLineRawString
      shape.dollars > 0 -> if (shape.verbatim) StringLiteralType.VerbatimInterpolatedString else StringLiteralType.RegularInterpolatedString
      else -> if (shape.verbatim) StringLiteralType.VerbatimString else StringLiteralType.RegularString
    }
  }

  fun getContentRange(host: CSharpStringLiteralExpression): TextRange = shape(host.text).content

  /** An interpolated literal has holes when its content opens a brace run as long as its `$`s (one `{` for a single `$`, not `{{`). */
  fun hasInterpolations(host: CSharpStringLiteralExpression): Boolean {
    val shape = shape(host.text)
    if (shape.dollars == 0) return false
    val content = shape.content.substring(host.text)
    val raw = shape.quotes >= 3
    var at = 0
    while (at < content.length) {
      val run = content.drop(at).takeWhile { it == '{' }.length
      if (run > 0 && (if (raw) run >= shape.dollars else run % 2 == 1)) return true
      at += maxOf(run, 1)
    }
    return false
  }

  /** Text can be injected into a literal unless it is interpolated and has holes. */
  fun isValidInjectionHost(host: CSharpStringLiteralExpression, isInterpolated: Boolean): Boolean =
    !isInterpolated || !hasInterpolations(host)

  fun createLiteralTextEscaper(host: CSharpStringLiteralExpression): LiteralTextEscaper<out PsiLanguageInjectionHost> =
    when (getLiteralType(host)) {
      StringLiteralType.RegularString -> CSharpRegularStringLiteralEscaper(host, false)
      StringLiteralType.RegularInterpolatedString -> CSharpRegularStringLiteralEscaper(host, true)
      StringLiteralType.VerbatimString -> CSharpVerbatimStringLiteralEscaper(host, false)
      StringLiteralType.VerbatimInterpolatedString -> CSharpVerbatimStringLiteralEscaper(host, true)
      else -> CSharpRawStringLiteralEscaper(host)
    }
}

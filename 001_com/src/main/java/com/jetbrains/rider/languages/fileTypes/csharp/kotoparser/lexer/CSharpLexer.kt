package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer

import com.intellij.lexer.Lexer
import com.intellij.psi.StringEscapesTokenTypes
import com.intellij.psi.TokenType
import com.intellij.psi.tree.IElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpKeywordTokenNodeType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpKeywordsMap
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType as T
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes

/**
 * C# lexer in its plainest form: the range is cut into tokens when lexing starts, and no state is
 * carried between tokens. A string of any kind (regular, verbatim, raw, interpolated with its holes)
 * is one token, and an unterminated one runs to its line end (raw: to the end of the text). With
 * splitEscapes, the escapes inside regular strings and characters become tokens of their own, as the
 * editor's highlighting wants them.
 */
class CSharpLexer(private val splitEscapes: Boolean = false) : Lexer() {
  private var buffer: CharSequence = ""
  private var bufferEnd = 0
  private val types = ArrayList<IElementType>()
  private val starts = ArrayList<Int>()
  private val ends = ArrayList<Int>()
  private var index = 0

  override fun start(buffer: CharSequence, startOffset: Int, endOffset: Int, initialState: Int) {
    this.buffer = buffer
    bufferEnd = endOffset
    types.clear(); starts.clear(); ends.clear()
    index = 0
    var at = startOffset
    while (at < endOffset) {
      val (type, end) = scan(at)
      if (splitEscapes && type in ESCAPING) splitAtEscapes(type, at, end) else add(type, at, end)
      at = end
    }
  }

  override fun getState() = 0
  override fun getTokenType(): IElementType? = types.getOrNull(index)
  override fun getTokenStart() = starts[index]
  override fun getTokenEnd() = ends[index]
  override fun advance() { index++ }
  override fun getBufferSequence() = buffer
  override fun getBufferEnd() = bufferEnd

  private fun add(type: IElementType, start: Int, end: Int) {
    types.add(type); starts.add(start); ends.add(end)
  }

  private fun char(at: Int): Char = if (at < bufferEnd) buffer[at] else '\u0000'

  private fun lineEnd(from: Int): Int {
    var at = from
    while (at < bufferEnd && buffer[at] != '\n' && buffer[at] != '\r') at++
    return at
  }

  private fun scan(at: Int): Pair<IElementType, Int> {
    val c = buffer[at]
    stringEnd(at)?.let { return it }
    return when {
      c == '\r' -> T.NEW_LINE to (if (char(at + 1) == '\n') at + 2 else at + 1)
      c == '\n' -> T.NEW_LINE to at + 1
      c.isWhitespace() -> TokenType.WHITE_SPACE to run(at) { it.isWhitespace() && it != '\n' && it != '\r' }
      c == '/' && char(at + 1) == '/' ->
        (if (char(at + 2) == '/' && char(at + 3) != '/') CSharpElementTypes.DOC_COMMENT_END_OF_LINE else T.END_OF_LINE_COMMENT) to lineEnd(at)
      c == '/' && char(at + 1) == '*' -> {
        val close = buffer.indexOf("*/", at + 2).takeIf { it in 0 until bufferEnd - 1 }
        val doc = char(at + 2) == '*' && char(at + 3) != '/'
        (if (doc) CSharpElementTypes.DOC_COMMENT_C_STYLE else T.C_STYLE_COMMENT) to (close?.plus(2) ?: bufferEnd)
      }
      c == '#' -> T.PREPROCESSOR_DIRECTIVE to lineEnd(at)
      c == '\'' -> T.CHARACTER_LITERAL to quotedEnd(at + 1, '\'')
      c.isDigit() || c == '.' && char(at + 1).isDigit() -> T.NUMERIC_LITERAL to numberEnd(at)
      c.isLetter() || c == '_' || c == '@' && (char(at + 1).isLetter() || char(at + 1) == '_') -> {
        val end = run(at + 1) { it.isLetterOrDigit() || it == '_' }
        val keyword = if (c == '@') null else CSharpKeywordsMap.findKeyword(buffer, at, end)
        (if (keyword is CSharpKeywordTokenNodeType && !keyword.isContextual) keyword else T.IDENTIFIER) to end
      }
      else -> {
        val operator = OPERATORS.firstOrNull { buffer.startsWith(it, at) && at + it.length <= bufferEnd }
        if (operator != null) T.OPERATOR to at + operator.length
        else (PUNCTUATION[c] ?: if (c in "+-*/%&|^!~") T.OPERATOR else TokenType.BAD_CHARACTER) to at + 1
      }
    }
  }

  private inline fun run(from: Int, test: (Char) -> Boolean): Int {
    var at = from
    while (at < bufferEnd && test(buffer[at])) at++
    return at
  }

  /** A number with its base prefix, digit separators, fraction, exponent and suffix. */
  private fun numberEnd(from: Int): Int {
    var at = from
    val hex = char(at) == '0' && char(at + 1) in "xX"
    while (at < bufferEnd) {
      val c = buffer[at]
      at += when {
        c.isLetterOrDigit() || c == '_' -> 1
        c == '.' && char(at + 1).isDigit() -> 1
        (c == '+' || c == '-') && !hex && buffer[at - 1] in "eE" -> 1
        else -> break
      }
    }
    return at
  }

  /** The end of a quoted run with backslash escapes; an unterminated one stops at its line end. */
  private fun quotedEnd(from: Int, quote: Char): Int {
    var at = from
    while (at < bufferEnd) {
      when (buffer[at]) {
        quote -> return at + 1
        '\n', '\r' -> return at
        '\\' -> if (char(at + 1) != '\n' && char(at + 1) != '\r') at++
      }
      at++
    }
    return minOf(at, bufferEnd)
  }

  /** A string literal starting here, by its prefix: `$`s, `@`, and one or three or more quotes. */
  private fun stringEnd(start: Int): Pair<IElementType, Int>? {
    var at = start
    var dollars = run(at) { it == '$' } - at
    at += dollars
    val verbatim = char(at) == '@'
    if (verbatim) at++
    if (verbatim && dollars == 0) run(at) { it == '$' }.let { dollars = it - at; at = it }
    if (char(at) != '"') return null
    val quotes = run(at) { it == '"' } - at
    if (!verbatim && quotes >= 3) {
      var close = at + quotes
      while (close < bufferEnd && run(close) { it == '"' } - close < quotes) close = run(close + 1) { it != '"' }
      val end = minOf(close + quotes, bufferEnd)
      val lines = (start until end).any { buffer[it] == '\n' }
      return (if (lines) T.MULTI_LINE_RAW_STRING_LITERAL else T.SINGLE_LINE_RAW_STRING_LITERAL) to end
    }
    var end = at + 1
    while (end < bufferEnd) {
      val c = buffer[end]
      when {
        c == '"' && verbatim && char(end + 1) == '"' -> end++
        c == '"' -> { end++; break }
        (c == '\n' || c == '\r') && !verbatim -> break
        c == '\\' && !verbatim && char(end + 1) != '\n' && char(end + 1) != '\r' -> end++
        (c == '{' || c == '}') && dollars > 0 && char(end + 1) == c -> end++
        c == '{' && dollars > 0 -> end = holeEnd(end) - 1
      }
      end++
    }
    if (char(end) in "uU" && char(end + 1) == '8') end += 2
    val type = when {
      dollars > 0 -> if (verbatim) T.INTERPOLATED_STRING_VERBATIM else T.INTERPOLATED_STRING_REGULAR
      else -> if (verbatim) T.STRING_LITERAL_VERBATIM else T.STRING_LITERAL_REGULAR
    }
    return type to minOf(end, bufferEnd)
  }

  /** The end of an interpolation hole: past its closing brace, over nested braces, strings and characters. */
  private fun holeEnd(open: Int): Int {
    var depth = 0
    var at = open
    while (at < bufferEnd) {
      when (buffer[at]) {
        '{' -> depth++
        '}' -> if (--depth == 0) return at + 1
        '"' -> { at = quotedEnd(at + 1, '"'); continue }
        '\'' -> { at = quotedEnd(at + 1, '\''); continue }
      }
      at++
    }
    return at
  }

  private fun splitAtEscapes(type: IElementType, start: Int, end: Int) {
    var piece = start
    var at = start
    while (at < end) {
      if (buffer[at] != '\\' || at + 1 >= end) { at++; continue }
      val kind = buffer[at + 1]
      val length = when (kind) {
        'u' -> 6
        'U' -> 10
        'x' -> 2 + (run(at + 2) { it.isHexDigit() }.coerceAtMost(at + 6) - (at + 2))
        else -> 2
      }.coerceAtMost(end - at)
      val digits = buffer.subSequence(at + 2, at + length)
      val valid = when (kind) {
        'u', 'U' -> digits.length == (if (kind == 'u') 4 else 8) && digits.all { it.isHexDigit() }
        'x' -> digits.isNotEmpty()
        else -> kind in "'\"\\0abefnrtv"
      }
      if (at > piece) add(type, piece, at)
      add(if (valid) StringEscapesTokenTypes.VALID_STRING_ESCAPE_TOKEN else StringEscapesTokenTypes.INVALID_CHARACTER_ESCAPE_TOKEN, at, at + length)
      at += length
      piece = at
    }
    if (end > piece) add(type, piece, end)
  }

  private fun Char.isHexDigit() = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

  private companion object {
    val ESCAPING = setOf(T.STRING_LITERAL_REGULAR, T.CHARACTER_LITERAL, T.INTERPOLATED_STRING_REGULAR)

    // Two-character operators kept whole; those starting with '>' or "<<" stay single so generic angles pair.
    val OPERATORS = listOf("??=", "==", "!=", "<=", "=>", "&&", "||", "??", "?.", "++", "--", "+=", "-=", "*=", "/=",
                           "%=", "&=", "|=", "^=", "->", "::")

    val PUNCTUATION = mapOf('{' to T.LBRACE, '}' to T.RBRACE, '(' to T.LPARENTH, ')' to T.RPARENTH, '[' to T.LBRACKET,
                            ']' to T.RBRACKET, '<' to T.LT, '>' to T.GT, ',' to T.COMMA, '?' to T.QUEST,
                            ';' to T.SEMICOLON, '.' to T.DOT, ':' to T.COLON, '=' to T.EQ)
  }
}

package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer

import com.intellij.psi.tree.TokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpKeywordTokenNodeType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpTokenNodeType

/**
 * Token types of the C# lexer. Whitespace is the platform's WHITE_SPACE; each line break is a
 * NEW_LINE of its own. Punctuation the assists look at has its own type, other operators share
 * OPERATOR.
 */
object CSharpTokenType {
  val IDENTIFIER = CSharpTokenNodeType("IDENTIFIER")
  val NEW_LINE = CSharpTokenNodeType("NEW_LINE")
  val END_OF_LINE_COMMENT = CSharpTokenNodeType("END_OF_LINE_COMMENT")
  val C_STYLE_COMMENT = CSharpTokenNodeType("C_STYLE_COMMENT")
  val PREPROCESSOR_DIRECTIVE = CSharpTokenNodeType("PREPROCESSOR_DIRECTIVE")

  val STRING_LITERAL_REGULAR = CSharpTokenNodeType("STRING_LITERAL_REGULAR")
  val STRING_LITERAL_VERBATIM = CSharpTokenNodeType("STRING_LITERAL_VERBATIM")
  val INTERPOLATED_STRING_REGULAR = CSharpTokenNodeType("INTERPOLATED_STRING_REGULAR")
  val INTERPOLATED_STRING_VERBATIM = CSharpTokenNodeType("INTERPOLATED_STRING_VERBATIM")
  // Raw strings, interpolated or not: """…""" on one line, or spanning lines.
  val SINGLE_LINE_RAW_STRING_LITERAL = CSharpTokenNodeType("SINGLE_LINE_RAW_STRING_LITERAL")
  val MULTI_LINE_RAW_STRING_LITERAL = CSharpTokenNodeType("MULTI_LINE_RAW_STRING_LITERAL")
  val CHARACTER_LITERAL = CSharpTokenNodeType("CHARACTER_LITERAL")
  val NUMERIC_LITERAL = CSharpTokenNodeType("NUMERIC_LITERAL")

  val LBRACE = CSharpTokenNodeType("LBRACE", "{")
  val RBRACE = CSharpTokenNodeType("RBRACE", "}")
  val LPARENTH = CSharpTokenNodeType("LPARENTH", "(")
  val RPARENTH = CSharpTokenNodeType("RPARENTH", ")")
  val LBRACKET = CSharpTokenNodeType("LBRACKET", "[")
  val RBRACKET = CSharpTokenNodeType("RBRACKET", "]")
  val LT = CSharpTokenNodeType("LT", "<")
  val GT = CSharpTokenNodeType("GT", ">")
  val COMMA = CSharpTokenNodeType("COMMA", ",")
  val QUEST = CSharpTokenNodeType("QUEST", "?")
  val SEMICOLON = CSharpTokenNodeType("SEMICOLON", ";")
  val DOT = CSharpTokenNodeType("DOT", ".")
  val COLON = CSharpTokenNodeType("COLON", ":")
  val EQ = CSharpTokenNodeType("EQ", "=")
  val OPERATOR = CSharpTokenNodeType("OPERATOR")

  private fun keywords(isContextual: Boolean, texts: String) =
    texts.split(' ').map { CSharpKeywordTokenNodeType(it.uppercase() + "_KEYWORD", it, isContextual) }

  private val RESERVED = keywords(false, "abstract as base bool break byte case catch char checked class const continue " +
    "decimal default delegate do double else enum event explicit extern false finally fixed float for foreach goto if " +
    "implicit in int interface internal is lock long namespace new null object operator out override params private " +
    "protected public readonly ref return sbyte sealed short sizeof stackalloc static string struct switch this throw " +
    "true try typeof uint ulong unchecked unsafe ushort using virtual void volatile while")

  // Keywords only in some places; elsewhere they are names, so the lexer leaves them identifiers.
  private val CONTEXTUAL = keywords(true, "add alias and ascending async await by descending dynamic equals file from " +
    "get global group init into join let managed nameof nint not notnull nuint on or orderby partial record remove " +
    "required scoped select set unmanaged value var when where with yield")

  val KEYWORDS: TokenSet = TokenSet.create(*(RESERVED + CONTEXTUAL).toTypedArray())
}

package com.jetbrains.rider.languages.fileTypes.csharp.psi

/**
 * The kinds of C# string literals, told apart by their prefix and quotes.
 */
enum class StringLiteralType {
  RegularString,
  VerbatimString,
  RegularInterpolatedString,
  VerbatimInterpolatedString,
  SingleLineRawString,
  MultiLineRawString,
  SingleLineRawInterpolatedString,
  MultiLineRawInterpolatedString,
}

package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.psi.PsiFile
import com.intellij.psi.tree.TokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpFile

/**
 * Whether the typing assists run on the frontend (the patch engine applies their edits); on unless
 * the `patch.engine.enabled` system property says false.
 */
fun isPatchEngineEnabled(): Boolean = System.getProperty("patch.engine.enabled", "true").toBoolean()

fun isCSharpFile(file: PsiFile): Boolean = file is CSharpFile

/** String and character literals without holes, after which another literal may open. */
val BASIC_TEXT_LITERALS: TokenSet = TokenSet.create(
  CSharpTokenType.STRING_LITERAL_REGULAR, CSharpTokenType.STRING_LITERAL_VERBATIM, CSharpTokenType.CHARACTER_LITERAL,
  CSharpTokenType.SINGLE_LINE_RAW_STRING_LITERAL, CSharpTokenType.MULTI_LINE_RAW_STRING_LITERAL)

/** Every literal whose quotes the quote handler pairs and over-types. */
val literalTokenSet: TokenSet = TokenSet.orSet(BASIC_TEXT_LITERALS,
  TokenSet.create(CSharpTokenType.INTERPOLATED_STRING_REGULAR, CSharpTokenType.INTERPOLATED_STRING_VERBATIM))

/** The literals a string split in two may be joined from with `+`. */
val myConcatenableStrings: TokenSet = TokenSet.create(CSharpTokenType.STRING_LITERAL_REGULAR, CSharpTokenType.STRING_LITERAL_VERBATIM)

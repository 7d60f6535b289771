/*
 * Token types that can classify themselves as string literals or comments. The overload annotation
 * lets Java callers omit the text, which then equals the debug name.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes

open class CSharpTokenNodeType @JvmOverloads constructor(debugName : String , text: String = debugName) : CSharpElementType(debugName, text) {
    open fun isStringLiteral(): Boolean {
        // Identity check against exactly four literal kinds: regular, verbatim, single-line raw
        // and multi-line raw. Every other token returns false.
        return this == CSharpTokenType.STRING_LITERAL_REGULAR || this == CSharpTokenType.STRING_LITERAL_VERBATIM ||
               this == CSharpTokenType.SINGLE_LINE_RAW_STRING_LITERAL || this == CSharpTokenType.MULTI_LINE_RAW_STRING_LITERAL
    }

    open fun isComment(): Boolean {
        // Comment membership comes from the shared comment set, so a new comment kind only has to
        // be added there.
        return CSharpElementTypes.COMMENTS.contains(this)
    }
}

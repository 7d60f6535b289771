/*
 * Escaper for raw string literals: the decoded text is the host text unchanged, so decoded and
 * host offsets map one to one, shifted by the range start.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping

import com.intellij.openapi.util.TextRange
import com.intellij.psi.LiteralTextEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringLiteralExpression
import com.jetbrains.rider.languages.fileTypes.csharp.psi.StringLiteralType

class CSharpRawStringLiteralEscaper(host: CSharpStringLiteralExpression) : LiteralTextEscaper<CSharpStringLiteralExpression>(host) {
    override fun decode(rangeInsideHost: TextRange, outChars: StringBuilder): Boolean {
        // Copies the range as it is, since a raw literal has no escape sequences, and reports that
        // decoding succeeded.
        outChars.append(rangeInsideHost.substring(myHost.text))
        return true
    }

    override fun getOffsetInHost(offsetInDecoded: Int, rangeInsideHost: TextRange): Int {
        // An offset equal to the range length is allowed because it is the end position. For a
        // range that starts at 3 with length 5, decoded 2 maps to 5, decoded 5 maps to 8, and
        // decoded 6 gives -1.
        if (offsetInDecoded > rangeInsideHost.length)
            return -1

        return offsetInDecoded + rangeInsideHost.startOffset
    }

    /**
     * Only the four raw literal types are accepted; any other type throws.
     */
    override fun isOneLine(): Boolean = when(myHost.literalType) {
        StringLiteralType.MultiLineRawString -> false
        StringLiteralType.SingleLineRawString -> true
        StringLiteralType.MultiLineRawInterpolatedString -> false
        StringLiteralType.SingleLineRawInterpolatedString -> true
        else -> throw IllegalStateException("invalid literal type " + myHost.literalType)
    }
}

/*
 * Verbatim C# string escaper: it hands the host and the interpolation flag unchanged to the shared
 * CLR verbatim escaper.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping

import com.jetbrains.rider.languages.fileTypes.clr.psi.escaping.ClrLanguageVerbatimStringLiteralEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringLiteralExpression

class CSharpVerbatimStringLiteralEscaper(host: CSharpStringLiteralExpression, isInterpolated: Boolean)
    : ClrLanguageVerbatimStringLiteralEscaper<CSharpStringLiteralExpression>(host, isInterpolated)

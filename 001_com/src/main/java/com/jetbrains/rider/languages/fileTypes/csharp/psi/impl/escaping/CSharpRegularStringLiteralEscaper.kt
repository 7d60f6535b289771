/*
 * Regular (escaped) C# string escaper: it passes the interpolation flag through and fixes the
 * shared CLR base class's third flag to false.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.escaping

import com.jetbrains.rider.languages.fileTypes.clr.psi.escaping.ClrLanguageRegularStringLiteralEscaper
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringLiteralExpression

class CSharpRegularStringLiteralEscaper(host: CSharpStringLiteralExpression, isInterpolated: Boolean)
    : ClrLanguageRegularStringLiteralEscaper<CSharpStringLiteralExpression>(host, isInterpolated, false)

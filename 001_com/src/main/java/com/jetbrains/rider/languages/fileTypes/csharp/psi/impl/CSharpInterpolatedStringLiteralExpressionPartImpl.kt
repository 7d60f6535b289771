/*
 * PSI element for one part of an interpolated string literal, joining CSharpPsiElementBase with
 * the CSharpInterpolatedStringLiteralExpressionPart interface and adding nothing else.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpInterpolatedStringLiteralExpressionPart

class CSharpInterpolatedStringLiteralExpressionPartImpl(type: CSharpElementType)
    : CSharpPsiElementBase(type), CSharpInterpolatedStringLiteralExpressionPart

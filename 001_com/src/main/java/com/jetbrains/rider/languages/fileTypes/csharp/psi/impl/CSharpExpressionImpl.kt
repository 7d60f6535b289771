/*
 * Open PSI element for C# expressions that adds only the CSharpExpression interface to
 * CSharpPsiElementBase, so other classes may extend it.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpExpression

open class CSharpExpressionImpl(type: CSharpElementType) : CSharpPsiElementBase(type), CSharpExpression

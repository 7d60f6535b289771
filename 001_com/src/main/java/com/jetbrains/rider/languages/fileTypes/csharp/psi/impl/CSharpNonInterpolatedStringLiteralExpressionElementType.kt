/*
 * Composite element type for non-interpolated string literals; unlike the interpolated type, it
 * hands its nodes the astNodeType supplied at construction as well as itself.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpNonInterpolatedStringLiteralExpressionElementType(private val astNodeType: CSharpElementType, debugName: String) : CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpNonInterpolatedStringLiteralExpressionImpl(this, astNodeType)
    }
}

/*
 * Composite element type for interpolated string literals; each node it creates is a
 * CSharpInterpolatedStringLiteralExpressionImpl given this type alone, with no separate AST node
 * type.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType

class CSharpInterpolatedStringLiteralExpressionElementType(debugName: String) : CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpInterpolatedStringLiteralExpressionImpl(this)
    }
}

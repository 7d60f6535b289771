/*
 * Composite element type for the parts of an interpolated string literal; each node it creates is
 * a CSharpInterpolatedStringLiteralExpressionPartImpl bound to this type.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType

class CSharpInterpolatedStringLiteralExpressionPartElementType(debugName: String) : CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpInterpolatedStringLiteralExpressionPartImpl(this)
    }
}

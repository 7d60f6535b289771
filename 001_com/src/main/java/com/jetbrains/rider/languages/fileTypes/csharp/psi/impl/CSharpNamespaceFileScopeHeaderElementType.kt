/*
 * Composite element type for file-scoped namespace headers; it creates
 * CSharpNamespaceFileScopeHeader nodes, giving each this type and the astNodeType supplied at
 * construction.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpNamespaceFileScopeHeaderElementType(private val astNodeType: CSharpElementType, debugName: String) : CSharpCompositeElementType(debugName) {
    override fun createCompositeNode(): ASTNode {
        return CSharpNamespaceFileScopeHeader(this, astNodeType)
    }
}

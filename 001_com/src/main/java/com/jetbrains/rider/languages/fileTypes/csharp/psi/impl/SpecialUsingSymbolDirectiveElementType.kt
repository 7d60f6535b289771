/*
 * Element type that builds composite nodes as CSharpUsingSymbolDirectiveImpl objects from this
 * type and an astNodeType that may be null.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * debugName is nullable in the signature, but the !! makes a null value throw NullPointerException
 * during construction.
 */
class SpecialUsingSymbolDirectiveElementType(
    private val astNodeType: CSharpElementType?,
    debugName: String?
) : CSharpCompositeElementType(debugName!!) {
    override fun createCompositeNode(): ASTNode {
        return CSharpUsingSymbolDirectiveImpl(this, astNodeType)
    }
}

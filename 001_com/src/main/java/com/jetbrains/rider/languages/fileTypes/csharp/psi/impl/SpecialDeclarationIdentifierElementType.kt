/*
 * Element type that builds each composite node as a CSharpDeclarationIdentifier, handing it this
 * type plus astNodeType, which is allowed to be null here.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpCompositeElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

/**
 * Although debugName is declared nullable, the !! rejects null at construction with a
 * NullPointerException.
 */
class SpecialDeclarationIdentifierElementType(private val astNodeType: CSharpElementType?, debugName: String?) :
    CSharpCompositeElementType(debugName!!) {
    override fun createCompositeNode(): ASTNode {
        return CSharpDeclarationIdentifier(this, astNodeType)
    }
}

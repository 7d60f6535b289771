/*
 * Block element type producing CSharpNamespaceBodyImpl nodes: createNode forwards the text it is
 * given, while createCompositeNode passes null text instead.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpBlockElementType

class SpecialNamespaceBodyBlockElementType(debugName: String) : CSharpBlockElementType(debugName) {
    override fun createNode(text: CharSequence?): ASTNode {
        return CSharpNamespaceBodyImpl(this, text)
    }

    override fun createCompositeNode(): ASTNode {
        return CSharpNamespaceBodyImpl(this, null)
    }
}

/*
 * Lazy element type for end-of-line doc comments: it creates CSharpDocCommentEndOfLineImpl nodes
 * and expands them into one unparsed leaf.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.lang.ASTFactory
import com.intellij.lang.ASTNode
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpLazyElementType

class CSharpDocCommentEndOfLineLazyElementType(private val astNodeType: CSharpLazyElementType, debugName: String) : CSharpLazyElementType(debugName) {
    override fun createNode(text: CharSequence): ASTNode {
        // Both this lazy type and the constructor's astNodeType go to the node; astNodeType is
        // stored only for this call.
        return CSharpDocCommentEndOfLineImpl(this, astNodeType, text)
    }

    // The content is kept as a single leaf with the chameleon's text
    override fun parseContents(chameleon: ASTNode): ASTNode {
        return ASTFactory.leaf(chameleon.elementType, chameleon.chars)
    }
}

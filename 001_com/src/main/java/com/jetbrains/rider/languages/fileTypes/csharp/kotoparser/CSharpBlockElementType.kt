/*
 * The base element type for C# brace blocks that the platform may reparse in place after an edit.
 * Subclasses supply how nodes are built, and the reparse check looks only at whether the braces
 * balance.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.kotoparser

import com.intellij.lang.ASTNode
import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.ICompositeElementType
import com.intellij.psi.tree.IReparseableElementType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpPsiUtil

abstract class CSharpBlockElementType(debugName: String) : IReparseableElementType(debugName, CSharpLanguage), ICompositeElementType {

    override fun isReparseable(currentNode: ASTNode, newText: CharSequence, fileLanguage: Language, project: Project): Boolean {
        // Only nodes that are also PSI elements can reach their containing file's text, so any
        // other node refuses in-place reparsing.
        if (currentNode !is PsiElement) return false
        val endOffset = currentNode.textRange.endOffset
        val originalText = currentNode.containingFile.text
        // braces must stay balanced from the new text up to the end of the file
        val textToParse = newText.toString() + originalText.substring(endOffset)
        // The joined string is the new block text followed by the file after the old node's end.
        // For example, a node ending at offset 40 in a 100-char file, with 12 chars of new text,
        // gives 12 + 60 = 72 chars, and the length of 12 marks where the block part stops.
        return CSharpPsiUtil.hasProperBalance(textToParse, newText.length, CSharpTokenType.LBRACE, CSharpTokenType.RBRACE)
    }

    abstract override fun createNode(text: CharSequence?): ASTNode?
}

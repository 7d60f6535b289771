/*
 * PSI element for interpolated string literals that can host injected languages. Every query
 * (interpolation presence, literal kind, content range, host validity, text escaper) is handed to
 * CSharpStringExpressionUtil along with this element. A text edit parses the new text as a
 * throwaway C# file and swaps the literal it finds there in for this one.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.openapi.util.TextRange
import com.intellij.psi.LiteralTextEscaper
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.PsiLanguageInjectionHost
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpFileType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDummyNode
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpFile
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpInterpolatedStringLiteralExpression
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStringExpressionUtil
import com.jetbrains.rider.languages.fileTypes.csharp.psi.StringLiteralType

class CSharpInterpolatedStringLiteralExpressionImpl(type: CSharpElementType)
    : CSharpStringElementBase(type), CSharpInterpolatedStringLiteralExpression {

    /**
     * Recomputed on each read, since the getter calls the utility every time.
     */
    override val hasInterpolations: Boolean
        get() = CSharpStringExpressionUtil.hasInterpolations(this)

    override fun getLiteralType(): StringLiteralType {
        return CSharpStringExpressionUtil.getLiteralType(this)
    }

    override fun getContentRange(): TextRange {
        return CSharpStringExpressionUtil.getContentRange(this)
    }

    override fun isValidHost(): Boolean {
        return CSharpStringExpressionUtil.isValidInjectionHost(this, true)
    }

    override fun createLiteralTextEscaper(): LiteralTextEscaper<out PsiLanguageInjectionHost> {
        return CSharpStringExpressionUtil.createLiteralTextEscaper(this)
    }

    override fun updateText(text: String): PsiLanguageInjectionHost {
        // The text must parse so that the file's first child is a CSharpDummyNode whose first
        // child is an interpolated literal; otherwise one of the casts fails with
        // ClassCastException.
        val csFile = PsiFileFactory.getInstance(project).createFileFromText("dummy.cs", CSharpFileType, text) as CSharpFile
        val csString = (csFile.firstChild as CSharpDummyNode).firstChild as CSharpInterpolatedStringLiteralExpression
        // replace returns the element now in the tree, so callers must keep using the returned
        // host and not this one.
        return this.replace(csString) as PsiLanguageInjectionHost
    }
}

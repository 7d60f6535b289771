/*
 * Root PSI node of a C# file, built on PsiFileBase with CSharpLanguage. It reports CSharpFileType,
 * sends C# visitors to their file-specific callback and finds the using list among the file node's
 * children.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.extapi.psi.PsiFileBase
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpElementVisitor
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpFileType
import com.jetbrains.rider.languages.fileTypes.csharp.CSharpLanguage
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpFile
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingList

class CSharpFileImpl(viewProvider: FileViewProvider) : PsiFileBase(viewProvider, CSharpLanguage), CSharpFile {
    override fun getFileType(): CSharpFileType {
        return CSharpFileType
    }

    override fun accept(visitor: PsiElementVisitor) {
        // A C#-aware visitor gets visitCSharpFile; any other visitor falls back to the platform's
        // generic file handling.
        if (visitor is CSharpElementVisitor) {
            visitor.visitCSharpFile(this)
        } else {
            super.accept(visitor)
        }
    }

    override fun getUsingList(): CSharpUsingList? {
        // Only direct children of the file node are searched; a file without a USING_LIST child
        // yields null.
        return node.findChildByType(CSharpElementTypes.USING_LIST)?.psi as CSharpUsingList?
    }
}

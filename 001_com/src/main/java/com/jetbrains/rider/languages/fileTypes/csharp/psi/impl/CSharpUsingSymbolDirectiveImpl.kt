/*
 * PSI node for a using-symbol directive; it adds nothing beyond the shared base class and the
 * marker interface.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingSymbolDirective

class CSharpUsingSymbolDirectiveImpl(type: CSharpElementType, astNodeType: CSharpElementType?) :
        CSharpPsiElementBase(type, astNodeType), CSharpUsingSymbolDirective

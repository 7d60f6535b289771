/*
 * PSI element for extern alias directives: it joins CSharpPsiElementBase, built from the given
 * element type, with the CSharpExternAliasDirective interface.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpExternAliasDirective

class CSharpExternAliasDirectiveImpl(type: CSharpElementType) : CSharpPsiElementBase(type), CSharpExternAliasDirective

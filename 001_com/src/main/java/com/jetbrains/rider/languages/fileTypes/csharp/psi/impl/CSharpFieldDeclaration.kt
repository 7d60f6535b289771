/*
 * Field declaration element; its behaviour comes entirely from
 * CSharpDeclarationWithIdentifierDocOwner, which receives both element types.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpFieldDeclaration(type: CSharpElementType, astNodeType: CSharpElementType): CSharpDeclarationWithIdentifierDocOwner(type, astNodeType)

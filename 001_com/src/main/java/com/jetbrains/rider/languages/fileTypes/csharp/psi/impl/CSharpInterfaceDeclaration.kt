/*
 * Interface declaration element; astNodeType may be omitted, and then null is passed on to
 * CSharpDeclarationWithIdentifierDocOwner.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType

class CSharpInterfaceDeclaration(type: CSharpElementType, astNodeType: CSharpElementType? = null) :
        CSharpDeclarationWithIdentifierDocOwner(type, astNodeType)

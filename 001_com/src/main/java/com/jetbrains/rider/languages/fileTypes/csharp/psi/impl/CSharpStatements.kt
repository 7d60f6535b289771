package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDeclaration
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpDocOwner
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStatement

// Statement and declaration nodes; the kinds only the visitor names carry no behaviour of their own.

open class CSharpStatementImpl(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpPsiElementBase(type, astNodeType), CSharpStatement

open class CSharpDeclarationWithIdentifier(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpStatementImpl(type, astNodeType), CSharpDeclaration

open class CSharpDeclarationWithIdentifierDocOwner(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpDeclarationWithIdentifier(type, astNodeType), CSharpDocOwner

class CSharpDummyDeclaration(type: CSharpElementType, astNodeType: CSharpElementType? = null) :
  CSharpDeclarationWithIdentifierDocOwner(type, astNodeType)

class CSharpConstDeclaration(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpDeclarationWithIdentifierDocOwner(type, astNodeType)

class CSharpMethodDeclaration(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpDeclarationWithIdentifierDocOwner(type, astNodeType)

class CSharpPropertyDeclaration(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpDeclarationWithIdentifierDocOwner(type, astNodeType)

class CSharpParameterDeclaration(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpDeclarationWithIdentifier(type, astNodeType)

class CSharpParentList(type: CSharpElementType, astNodeType: CSharpElementType?) :
  CSharpDeclarationWithIdentifier(type, astNodeType)

class CSharpNamespaceFileScopeHeader(type: CSharpElementType, astNodeType: CSharpElementType) :
  CSharpStatementImpl(type, astNodeType)

package com.jetbrains.rider.languages.fileTypes.csharp.psi.impl

import com.intellij.psi.tree.TokenSet
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpFileElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpLazyElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.createElementType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType

/**
 * The element types of C# nodes. Each stands for the parser's node type of the same name (its
 * astNodeType) and makes the node's element.
 */
object CSharpElementTypes {
  private fun node(name: String) = CSharpElementType(name)
  private fun lazyNode(name: String) = object : CSharpLazyElementType(name) {}

  val FILE = CSharpFileElementType()

  val USING_LIST = SpecialUsingListElementType(node("USING_LIST"), "USING_LIST")
  val USING_SYMBOL_DIRECTIVE = SpecialUsingSymbolDirectiveElementType(node("USING_SYMBOL_DIRECTIVE"), "USING_SYMBOL_DIRECTIVE")
  val EXTERN_ALIAS_DIRECTIVE = SpecialExternAliasDirectiveElementType("EXTERN_ALIAS_DIRECTIVE")
  val NAMESPACE_FILE_SCOPE_HEADER = CSharpNamespaceFileScopeHeaderElementType(node("NAMESPACE_FILE_SCOPE_HEADER"), "NAMESPACE_FILE_SCOPE_HEADER")
  val NAMESPACE_BODY = SpecialNamespaceBodyBlockElementType("NAMESPACE_BODY")
  val BLOCK = SpecialDummyBlockElementType("BLOCK")
  val VAR_DECLARATION_STATEMENT = CSharpVarDeclarationStatementElementType(node("VAR_DECLARATION_STATEMENT"), "VAR_DECLARATION_STATEMENT")

  val FIELD_DECLARATION = createElementType(node("FIELD_DECLARATION")) { type, ast -> CSharpFieldDeclaration(type, ast) }
  val EVENT_DECLARATION = createElementType(node("EVENT_DECLARATION")) { type, ast -> CSharpEventDeclaration(type, ast) }
  val ENUM_MEMBER_DECLARATION = createElementType(node("ENUM_MEMBER_DECLARATION")) { type, ast -> CSharpEnumMemberDeclaration(type, ast) }
  val INTERFACE_DECLARATION = createElementType(node("INTERFACE_DECLARATION")) { type, ast -> CSharpInterfaceDeclaration(type, ast) }
  val METHOD_DECLARATION = createElementType(node("METHOD_DECLARATION")) { type, ast -> CSharpMethodDeclaration(type, ast) }
  val PROPERTY_DECLARATION = createElementType(node("PROPERTY_DECLARATION")) { type, ast -> CSharpPropertyDeclaration(type, ast) }
  val DUMMY_DECLARATION = SpecialDummyDeclarationElementType("DUMMY_DECLARATION")
  val DECLARATION_IDENTIFIER = SpecialDeclarationIdentifierElementType(node("DECLARATION_IDENTIFIER"), "DECLARATION_IDENTIFIER")

  val REFERENCE_NAME = SpecialReferenceNameElementType("REFERENCE_NAME")
  val TYPE_ARG_LIST = SpecialTypeArgListElementType(node("TYPE_ARG_LIST"), "TYPE_ARG_LIST")
  val DUMMY_NODE = SpecialDummyNodeElementType("DUMMY_NODE")
  val EOF = SpecialEofElementType(node("EOF"), "EOF")

  val STRING_LITERAL_EXPRESSION = CSharpNonInterpolatedStringLiteralExpressionElementType(node("STRING_LITERAL_EXPRESSION"), "STRING_LITERAL_EXPRESSION")
  val INTERPOLATED_STRING_LITERAL_EXPRESSION = CSharpInterpolatedStringLiteralExpressionElementType("INTERPOLATED_STRING_LITERAL_EXPRESSION")
  val INTERPOLATED_STRING_LITERAL_EXPRESSION_PART = CSharpInterpolatedStringLiteralExpressionPartElementType("INTERPOLATED_STRING_LITERAL_EXPRESSION_PART")

  // Doc comments are chameleons the lexer makes; their content is kept as written.
  val DOC_COMMENT_END_OF_LINE = CSharpDocCommentEndOfLineLazyElementType(lazyNode("END_OF_LINE_DOC_COMMENT"), "END_OF_LINE_DOC_COMMENT")
  val DOC_COMMENT_C_STYLE = CSharpDocCommentCStyleLazyElementType(lazyNode("C_STYLE_DOC_COMMENT"), "C_STYLE_DOC_COMMENT")

  val COMMENTS: TokenSet = TokenSet.create(CSharpTokenType.END_OF_LINE_COMMENT, CSharpTokenType.C_STYLE_COMMENT,
                                           DOC_COMMENT_END_OF_LINE, DOC_COMMENT_C_STYLE)
}

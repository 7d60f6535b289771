package com.jetbrains.rider.languages.fileTypes.csharp

import com.intellij.lang.ASTFactory
import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.impl.source.tree.CompositeElement
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpKeywordTokenNodeType
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.CSharpKeywordsMap
import com.jetbrains.rider.languages.fileTypes.csharp.kotoparser.lexer.CSharpTokenType
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpBlock
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpFile
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpStatement
import com.jetbrains.rider.languages.fileTypes.csharp.psi.CSharpUsingList
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpDeclarationWithIdentifier
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpDocCommentEndOfLineImpl
import com.jetbrains.rider.languages.fileTypes.csharp.psi.impl.CSharpElementTypes
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CSharpPsiTest : CSharpHostTestBase() {
  private fun node(type: com.intellij.psi.tree.ICompositeElementType, vararg children: ASTNode) =
    (type.createCompositeNode() as CompositeElement).apply { children.forEach { addChild(it) } }

  private fun leaf(text: String) = ASTFactory.leaf(CSharpTokenType.IDENTIFIER, text)

  /** Records the broadest visit method each element reaches. */
  private class KindVisitor : CSharpElementVisitor() {
    val kinds = ArrayList<String>()
    override fun visitCSharpFile(file: CSharpFile) { kinds += "file" }
    override fun visitCSharpDeclarationWithIdentifier(declaration: CSharpDeclarationWithIdentifier) { kinds += "declaration" }
    override fun visitCSharpBlock(block: CSharpBlock) { kinds += "block" }
    override fun visitCSharpStatement(statement: CSharpStatement) { kinds += "statement" }
    override fun visitCSharpUsingList(usingList: CSharpUsingList) { kinds += "using list" }
    override fun visitElement(element: PsiElement) { kinds += "element" }
  }

  @Test
  fun `a C# file from the registered parser definition holds the lexer's tokens and takes C# visitors`() {
    val file = PsiFileFactory.getInstance(project).createFileFromText("A.cs", CSharpFileType, "/// doc\nclass A { }") as CSharpFile
    assertEquals("/// doc\nclass A { }", file.text)
    assertInstanceOf(CSharpDocCommentEndOfLineImpl::class.java, file.firstChild)
    assertEquals("/// doc", file.firstChild.text)
    assertNull(file.getUsingList())
    assertEquals(listOf("file"), KindVisitor().also { it.apply(file) }.kinds)
  }

  @Test
  fun `the visitor sends each node kind to its level`() {
    val usings = node(CSharpElementTypes.USING_LIST, node(CSharpElementTypes.USING_SYMBOL_DIRECTIVE, leaf("using System;")),
                      leaf(" "), node(CSharpElementTypes.EXTERN_ALIAS_DIRECTIVE, leaf("extern alias X;")))
    assertEquals(2, (usings as CSharpUsingList).usingAndAliasDirectives.size)

    val visitor = KindVisitor()
    for (type in listOf(CSharpElementTypes.USING_LIST, CSharpElementTypes.FIELD_DECLARATION, CSharpElementTypes.EVENT_DECLARATION,
                        CSharpElementTypes.DUMMY_DECLARATION, CSharpElementTypes.VAR_DECLARATION_STATEMENT,
                        CSharpElementTypes.USING_SYMBOL_DIRECTIVE, CSharpElementTypes.BLOCK, CSharpElementTypes.NAMESPACE_BODY,
                        CSharpElementTypes.STRING_LITERAL_EXPRESSION, CSharpElementTypes.REFERENCE_NAME)) {
      visitor.apply(type.createCompositeNode().psi)
    }
    visitor.apply(null)
    assertEquals(listOf("using list", "declaration", "declaration", "declaration", "statement", "statement", "block", "block",
                        "element", "element"), visitor.kinds)
  }

  @Test
  fun `a block reparses in place only while its braces stay balanced`() {
    val file = PsiFileFactory.getInstance(project).createFileFromText("A.cs", CSharpFileType, "class A ") as CSharpFile
    val fileNode = file.node as CompositeElement
    val block = CSharpElementTypes.BLOCK.createNode("{ int x; }")
    fileNode.addChild(block)
    fileNode.addChild(leaf("\nclass B { }"))
    fun reparseable(text: String) = CSharpElementTypes.BLOCK.isReparseable(block, text, CSharpLanguage, project)

    assertTrue(reparseable("{ int y; }"))
    assertTrue(reparseable("{ s = \"}\"; { } }"))
    assertFalse(reparseable("{ int y; "))
    assertFalse(reparseable("{ } }"))
    assertFalse(reparseable("{ /* }"))
  }

  @Test
  fun `the keyword map tells reserved keywords from contextual ones, by case`() {
    val reserved = CSharpKeywordsMap.findKeyword("if (x)", 0, 2) as CSharpKeywordTokenNodeType
    val contextual = CSharpKeywordsMap.findKeyword("x = await y", 4, 9) as CSharpKeywordTokenNodeType
    assertFalse(reserved.isContextual)
    assertTrue(contextual.isContextual)
    assertEquals("await", contextual.text)
    assertNull(CSharpKeywordsMap.findKeyword("If", 0, 2))
    assertNull(CSharpKeywordsMap.findKeyword("iffy", 0, 4))
    assertTrue(CSharpTokenType.KEYWORDS.contains(contextual))
  }
}

// Stand-in for the platform's base of a language's file element: its tree is built from the
// language's lexer, one leaf (or chameleon) per token, under the file node.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTFactory;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;

public abstract class PsiFileBase implements PsiFile {
  private final FileViewProvider viewProvider;
  private final Language language;
  private FileElement node;

  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    this.viewProvider = viewProvider;
    this.language = language;
  }

  @Override
  public FileElement getNode() {
    if (node == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(language);
      node = new FileElement(definition.getFileNodeType(), this);
      CharSequence text = viewProvider.getContents();
      Lexer lexer = definition.createLexer(getProject());
      for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
        IElementType type = lexer.getTokenType();
        CharSequence token = text.subSequence(lexer.getTokenStart(), lexer.getTokenEnd());
        node.addChild(type instanceof ILazyParseableElementType lazy ? lazy.createNode(token) : ASTFactory.leaf(type, token));
      }
    }
    return node;
  }

  @Override
  public FileViewProvider getViewProvider() {
    return viewProvider;
  }

  @Override
  public VirtualFile getVirtualFile() {
    return viewProvider.getVirtualFile();
  }

  @Override
  public String getName() {
    return getVirtualFile().getName();
  }

  @Override
  public Project getProject() {
    return viewProvider.getProject();
  }

  @Override
  public Language getLanguage() {
    return language;
  }

  @Override
  public PsiElement getParent() {
    return null;
  }

  @Override
  public PsiElement[] getChildren() {
    return getNode().getChildren();
  }

  @Override
  public PsiElement getFirstChild() {
    return getNode().getFirstChild();
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  @Override
  public TextRange getTextRange() {
    return getNode().getTextRange();
  }

  @Override
  public String getText() {
    return getNode().getText();
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    visitor.visitFile(this);
  }

  @Override
  public PsiElement replace(PsiElement newElement) {
    throw new UnsupportedOperationException("a file is not replaced in its tree");
  }
}

// Stand-in for the platform's parser definition: the lexer and the file a language's files get.
package com.intellij.lang;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

public interface ParserDefinition {
  Lexer createLexer(Project project);

  IFileElementType getFileNodeType();

  TokenSet getCommentTokens();

  TokenSet getStringLiteralElements();

  PsiFile createFile(FileViewProvider viewProvider);
}

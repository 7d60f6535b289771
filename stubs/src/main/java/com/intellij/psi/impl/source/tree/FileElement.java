// Stand-in for the platform's root node of a file's tree; its element is the file.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public class FileElement extends CompositeElement {
  private final PsiFile file;

  public FileElement(IElementType type, PsiFile file) {
    super(type);
    this.file = file;
  }

  @Override
  public PsiElement getPsi() {
    return file;
  }
}

// Stand-in for the platform's element of a parsed file.
package com.intellij.psi;

public interface PsiElement {
  String getText();
}

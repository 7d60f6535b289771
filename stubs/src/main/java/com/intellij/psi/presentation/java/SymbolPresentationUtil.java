// Stand-in for the platform's symbol presentation helpers.
package com.intellij.psi.presentation.java;

import com.intellij.psi.PsiElement;

public final class SymbolPresentationUtil {
  private SymbolPresentationUtil() {
  }

  public static String getSymbolContainerText(PsiElement element) {
    return "";
  }
}

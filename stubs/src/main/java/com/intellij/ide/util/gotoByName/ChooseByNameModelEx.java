// Stand-in for the platform's go-to model that supplies its item provider.
package com.intellij.ide.util.gotoByName;

import com.intellij.psi.PsiElement;

public interface ChooseByNameModelEx extends ChooseByNameModel {
  ChooseByNameItemProvider getItemProvider(PsiElement context);
}

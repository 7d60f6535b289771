// Stand-in for the platform's go-to model backed by contributors.
package com.intellij.ide.util.gotoByName;

import com.intellij.navigation.ChooseByNameContributor;
import com.intellij.navigation.NavigationItem;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.List;

public abstract class ContributorsBasedGotoByModel implements ChooseByNameModelEx {
  private final Project myProject;
  private final List<ChooseByNameContributor> myContributors;

  protected ContributorsBasedGotoByModel(Project project, List<? extends ChooseByNameContributor> contributors) {
    myProject = project;
    myContributors = List.copyOf(contributors);
  }

  public Project getProject() {
    return myProject;
  }

  public List<ChooseByNameContributor> getContributors() {
    return myContributors;
  }

  public String getElementName(Object element) {
    return element instanceof NavigationItem item ? item.getName() : null;
  }

  @Override
  public ChooseByNameItemProvider getItemProvider(PsiElement context) {
    throw new UnsupportedOperationException("the model names its own provider");
  }

  @Override
  public String[] getSeparators() {
    return new String[0];
  }

  @Override
  public boolean willOpenEditor() {
    return false;
  }

  protected boolean acceptItem(NavigationItem item) {
    return true;
  }
}

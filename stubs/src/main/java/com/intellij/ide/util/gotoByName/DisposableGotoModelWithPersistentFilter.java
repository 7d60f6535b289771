// Stand-in for the platform's filtering go-to model that is disposed with its popup.
package com.intellij.ide.util.gotoByName;

import com.intellij.navigation.ChooseByNameContributor;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;

import java.util.List;

public abstract class DisposableGotoModelWithPersistentFilter<T> extends FilteringGotoByModel<T> implements Disposable {
  protected DisposableGotoModelWithPersistentFilter(Project project, List<? extends ChooseByNameContributor> contributors) {
    super(project, contributors);
  }

  @Override
  public void dispose() {
  }
}

// Stand-in for the platform's contributor whose work is tied to a disposable.
package com.intellij.navigation;

import com.intellij.openapi.Disposable;
import com.intellij.util.Processor;
import com.intellij.util.indexing.FindSymbolParameters;

public interface ChooseByNameContributorWithDisposableCleanup extends ChooseByNameContributor {
  void processNamesWithDisposable(Disposable disposable, Processor<? super String> processor, FindSymbolParameters parameters);

  void processElementsWithNameWithDisposable(Disposable disposable, String name, Processor<? super NavigationItem> processor,
                                             FindSymbolParameters parameters);
}

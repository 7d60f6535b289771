// Stand-in for the platform's provider of a go-to popup's names and elements.
package com.intellij.ide.util.gotoByName;

import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.util.Processor;

import java.util.List;

public interface ChooseByNameItemProvider {
  List<String> filterNames(ChooseByNameViewModel base, String[] names, String pattern);

  boolean filterElements(ChooseByNameViewModel base, String pattern, boolean everywhere, ProgressIndicator cancelled,
                         Processor<Object> consumer);
}

// Stand-in for the platform's language filter of a go-to popup.
package com.intellij.ide.util.gotoByName;

import com.intellij.openapi.project.Project;

public class ChooseByNameLanguageFilter extends ChooseByNameFilter<LanguageRef> {
  public ChooseByNameLanguageFilter(ChooseByNamePopup popup, FilteringGotoByModel<LanguageRef> model,
                                    GotoClassSymbolConfiguration configuration, Project project) {
    super(popup);
  }
}

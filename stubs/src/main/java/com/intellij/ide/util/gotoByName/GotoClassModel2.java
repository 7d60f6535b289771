// Stand-in for the platform's class go-to model: its separators come from the contributors.
package com.intellij.ide.util.gotoByName;

import com.intellij.navigation.ChooseByNameContributor;
import com.intellij.navigation.GotoClassContributor;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GotoClassModel2 {
  private GotoClassModel2() {
  }

  public static String[] getSeparatorsFromContributors(List<? extends ChooseByNameContributor> contributors) {
    Set<String> separators = new LinkedHashSet<>();
    separators.add(".");
    for (ChooseByNameContributor contributor : contributors) {
      if (contributor instanceof GotoClassContributor c) separators.add(c.getQualifiedNameSeparator());
    }
    return separators.toArray(new String[0]);
  }
}

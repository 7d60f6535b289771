// Stand-in for the platform's reference to a language in a go-to filter.
package com.intellij.ide.util.gotoByName;

import com.intellij.lang.Language;
import com.intellij.navigation.NavigationItem;

public record LanguageRef(String id) {
  public static LanguageRef forLanguage(Language language) {
    return new LanguageRef(language.getID());
  }

  /** The stand-in's items carry no language. */
  public static LanguageRef forNavigationitem(NavigationItem item) {
    return null;
  }
}

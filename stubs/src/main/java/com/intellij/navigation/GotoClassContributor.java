// Stand-in for the platform's contributor of classes with qualified names.
package com.intellij.navigation;

public interface GotoClassContributor extends ChooseByNameContributor {
  String getQualifiedName(NavigationItem item);

  default String getQualifiedNameSeparator() {
    return ".";
  }
}

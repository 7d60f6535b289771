// Stand-in for the platform's go-to model that matches items itself.
package com.intellij.ide.util.gotoByName;

public interface CustomMatcherModel {
  boolean matches(String popupItem, String userPattern);
}

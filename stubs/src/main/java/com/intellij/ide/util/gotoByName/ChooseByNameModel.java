// Stand-in for the platform's model of a go-to popup.
package com.intellij.ide.util.gotoByName;

public interface ChooseByNameModel {
  String getPromptText();

  String getNotInMessage();

  String getNotFoundMessage();

  String getCheckBoxName();

  char getCheckBoxMnemonic();

  boolean loadInitialCheckBoxState();

  void saveInitialCheckBoxState(boolean state);

  String[] getSeparators();

  String getFullName(Object element);

  String getHelpId();

  boolean willOpenEditor();
}

// Stand-in for the platform's view of a go-to popup as its item provider sees it.
package com.intellij.ide.util.gotoByName;

public interface ChooseByNameViewModel {
  ChooseByNameModel getModel();
}

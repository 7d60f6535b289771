// Stand-in for the platform's filter of a go-to popup.
package com.intellij.ide.util.gotoByName;

public abstract class ChooseByNameFilter<T> {
  protected final ChooseByNamePopup myPopup;

  protected ChooseByNameFilter(ChooseByNamePopup popup) {
    myPopup = popup;
  }
}

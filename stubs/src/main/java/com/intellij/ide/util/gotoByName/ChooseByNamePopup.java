// Stand-in for the platform's go-to popup: it keeps its model and options and shows nothing.
package com.intellij.ide.util.gotoByName;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;

public class ChooseByNamePopup implements ChooseByNameViewModel, Disposable {
  private final ChooseByNameModel model;
  private final ChooseByNameItemProvider provider;
  private final String initialText;
  private boolean showListForEmptyPattern;

  private ChooseByNamePopup(ChooseByNameModel model, ChooseByNameItemProvider provider, String initialText) {
    this.model = model;
    this.provider = provider;
    this.initialText = initialText;
  }

  public static ChooseByNamePopup createPopup(Project project, ChooseByNameModel model, ChooseByNameItemProvider provider,
                                              String predefinedText, boolean mayRequestOpenInCurrentWindow, int initialIndex) {
    return new ChooseByNamePopup(model, provider, predefinedText);
  }

  @Override
  public ChooseByNameModel getModel() {
    return model;
  }

  public ChooseByNameItemProvider getProvider() {
    return provider;
  }

  public String getInitialText() {
    return initialText;
  }

  public void setShowListForEmptyPattern(boolean show) {
    showListForEmptyPattern = show;
  }

  public boolean isShowListForEmptyPattern() {
    return showListForEmptyPattern;
  }

  public boolean isOpenInCurrentWindowRequested() {
    return false;
  }

  @Override
  public void dispose() {
  }
}

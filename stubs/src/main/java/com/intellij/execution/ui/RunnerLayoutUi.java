// Stand-in for the platform's layout of a run tab: its contents, one selected.
package com.intellij.execution.ui;

import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;

public class RunnerLayoutUi {
  private final ContentManager contentManager = new ContentManager();

  public ContentManager getContentManager() {
    return contentManager;
  }

  public void selectAndFocus(Content content, boolean requestFocus, boolean forced) {
    contentManager.setSelectedContent(content);
  }
}

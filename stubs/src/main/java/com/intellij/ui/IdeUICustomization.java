// Stand-in for the platform's wording of the UI, which an IDE may override as an application
// service: its defaults speak of projects.
package com.intellij.ui;

import com.intellij.DynamicBundle;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

import java.util.function.Supplier;

public class IdeUICustomization {
  private static final DynamicBundle BUNDLE = new DynamicBundle("messages.ProjectConceptBundle") {};

  public static IdeUICustomization getInstance() {
    return ApplicationManager.getApplication().getService(IdeUICustomization.class);
  }

  public String getProjectViewTitle(Project project) {
    return projectMessage("project.view.title");
  }

  public String getSelectAutopopupByCharsText() {
    return projectMessage("checkbox.autopopup.by.chars");
  }

  /** The text that replaces the action's own, or null for none. */
  public String getActionText(String actionId) {
    return null;
  }

  /** The description that replaces the action's own, or null for none. */
  public String getActionDescription(String actionId) {
    return null;
  }

  public String projectMessage(String key, Object... params) {
    return BUNDLE.getMessage(key, params);
  }

  public Supplier<String> projectMessagePointer(String key, Object... params) {
    return BUNDLE.getLazyMessage(key, params);
  }

  /** The editor colour scheme that goes with a UI theme; by default the theme's own. */
  public String getUiThemeEditorSchemeId(String themeId, String editorSchemeId) {
    return editorSchemeId;
  }
}

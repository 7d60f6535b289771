// Stand-in for the platform's settings page.
package com.intellij.openapi.options;

public interface Configurable extends UnnamedConfigurable {
  String getDisplayName();

  default String getHelpTopic() {
    return null;
  }

  /** A page with child pages. */
  interface Composite {
    Configurable[] getConfigurables();
  }

  /** A page shown without a scroll pane around it. */
  interface NoScroll {
  }

  /** A page shown without margins. */
  interface NoMargin {
  }

  /** A page that is project-level or application-level depending on its state. */
  interface VariableProjectAppLevel {
    boolean isProjectLevel();
  }

  /** A page that may stand for a page of another class. */
  interface ClassCastChecker {
    <T> boolean tryToCast(Class<T> type);
  }

  /** A page that puts a component into the dialog's top bar. */
  interface TopComponentProvider {
    default boolean isAvailable() {
      return true;
    }

    java.awt.Component getCenterComponent(TopComponentController controller);
  }

  /** The dialog's top bar, as a page controls it. */
  interface TopComponentController {
    void setLeftComponent(java.awt.Component component);

    void showProgress(boolean start);

    void showProject(boolean hasProject);
  }
}

// Stand-in for the platform's inline banner: a message with action links and an optional close button.
package com.intellij.ui;

import javax.swing.JPanel;
import java.util.LinkedHashMap;
import java.util.Map;

public class InlineBanner extends JPanel {
  private final Map<String, Runnable> actions = new LinkedHashMap<>();
  private Runnable closeAction;
  private boolean closeButton;

  public InlineBanner(String message, EditorNotificationPanel.Status status) {
  }

  public InlineBanner addAction(String name, Runnable action) {
    actions.put(name, action);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    closeButton = visible;
    return this;
  }
}

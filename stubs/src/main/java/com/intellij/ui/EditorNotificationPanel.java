// Stand-in for the platform's banner above an editor: a text and links that run actions.
package com.intellij.ui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import java.awt.FlowLayout;
import java.util.LinkedHashMap;
import java.util.Map;

public class EditorNotificationPanel extends JPanel {
  private final JLabel label = new JLabel();
  private final Map<String, Runnable> actions = new LinkedHashMap<>();

  public EditorNotificationPanel() {
    super(new FlowLayout(FlowLayout.LEFT));
    add(label);
  }

  public void setText(String text) {
    label.setText(text);
  }

  public String getText() {
    return label.getText();
  }

  public void createActionLabel(String text, Runnable action) {
    actions.put(text, action);
    add(new JLabel(text));
  }

  /** The link texts, in order. */
  public Map<String, Runnable> getActions() {
    return actions;
  }

  public enum Status {Info, Error}
}

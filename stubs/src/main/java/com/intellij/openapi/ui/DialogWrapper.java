// Stand-in for the platform's dialog: a modal Swing dialog with the subclass's panel and OK/Cancel.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.*;
import java.awt.*;

public abstract class DialogWrapper {
  private String title = "";
  private JComponent centerPanel;
  private JDialog dialog;

  protected DialogWrapper(Project project) {
  }

  protected void init() {
    centerPanel = createCenterPanel();
  }

  public void setTitle(String title) {
    this.title = title;
  }

  protected abstract JComponent createCenterPanel();

  protected void doOKAction() {
    close();
  }

  private void close() {
    if (dialog != null) dialog.dispose();
  }

  /** Shows the dialog and returns when it is closed. */
  public void show() {
    dialog = new JDialog((Frame)null, title, true);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e -> doOKAction());
    cancel.addActionListener(e -> close());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(centerPanel, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }
}

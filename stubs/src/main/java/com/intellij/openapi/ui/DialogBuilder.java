// Stand-in for the platform's dialog builder: a modal dialog with a panel, a title and OK/Cancel.
// The host shows no dialogs when headless: show() then answers as if cancelled.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class DialogBuilder {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private final JButton ok = new JButton("OK");
  private final JButton cancel = new JButton("Cancel");
  private JComponent centerPanel;
  private String title = "";
  private int exitCode = CANCEL_EXIT_CODE;

  /** A button's action, whose text can be set. */
  public static final class CustomizableAction {
    private final JButton button;

    CustomizableAction(JButton button) {
      this.button = button;
    }

    public void setText(String text) {
      button.setText(text);
    }
  }

  public void setCenterPanel(JComponent panel) {
    centerPanel = panel;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public CustomizableAction addOkAction() {
    return new CustomizableAction(ok);
  }

  public CustomizableAction addCancelAction() {
    return new CustomizableAction(cancel);
  }

  /** Whether the checks of every UI DSL panel in the component pass, as OK requires. */
  private static boolean isValid(JComponent component) {
    for (java.awt.Component c : com.intellij.util.ui.UIUtil.uiTraverser(component).traverse()) {
      if (c instanceof DialogPanel panel && !panel.validateAll().isEmpty()) return false;
    }
    return true;
  }

  /** Shows the dialog and returns its exit code once it is closed: OK is 0. */
  public int show() {
    if (GraphicsEnvironment.isHeadless()) return CANCEL_EXIT_CODE;
    JDialog dialog = new JDialog((Frame)null, title, true);
    ok.addActionListener(e -> {
      if (!isValid(centerPanel)) return;
      exitCode = OK_EXIT_CODE;
      dialog.dispose();
    });
    cancel.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(centerPanel, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
    return exitCode;
  }
}

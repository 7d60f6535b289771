// Stand-in for the platform's dialog: a modal Swing dialog with the subclass's panel and OK/Cancel; headless, it closes as cancelled.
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

  protected DialogWrapper(boolean canBeParent) {
  }

  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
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

  /** Shows the dialog and returns when it is closed; headless, it closes at once with the cancel exit code. */
  public void show() {
    if (GraphicsEnvironment.isHeadless()) {
      close(CANCEL_EXIT_CODE);
      return;
    }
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

  public enum IdeModalityType {IDE, PROJECT, MODELESS}

  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;
  private final Action okAction = new DialogAction("OK", () -> doOKAction());
  private final Action cancelAction = new DialogAction("Cancel", () -> doCancelAction());
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final com.intellij.openapi.Disposable disposable = com.intellij.openapi.util.Disposer.newDisposable("DialogWrapper");
  private int exitCode = -1;

  private static final class DialogAction extends AbstractAction {
    private final Runnable run;

    DialogAction(String name, Runnable run) {
      super(name);
      this.run = run;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
      run.run();
    }
  }

  public static javax.swing.border.Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected javax.swing.border.Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  protected JComponent createSouthPanel() {
    return createSouthPanel(java.util.List.of(), java.util.List.of(getButton(okAction), getButton(cancelAction)), false);
  }

  protected JPanel createSouthPanel(java.util.List<? extends JButton> leftSideButtons, java.util.List<? extends JButton> rightSideButtons, boolean addHelpToLeft) {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (JButton button : leftSideButtons) panel.add(button);
    for (JButton button : rightSideButtons) panel.add(button);
    return panel;
  }

  protected void createDefaultActions() {
  }

  protected java.awt.event.ActionListener createCancelAction() {
    return e -> doCancelAction();
  }

  protected Action getOKAction() {
    return okAction;
  }

  protected Action getCancelAction() {
    return cancelAction;
  }

  protected JButton getButton(Action action) {
    return new JButton(action);
  }

  protected void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    close();
    com.intellij.openapi.util.Disposer.dispose(disposable);
  }

  public int getExitCode() {
    return exitCode;
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public com.intellij.openapi.Disposable getDisposable() {
    return disposable;
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  public Container getContentPane() {
    return contentPanel;
  }

  public JRootPane getRootPane() {
    return dialog != null ? dialog.getRootPane() : null;
  }

  public Window getWindow() {
    return dialog;
  }

  public void setSize(int width, int height) {
    contentPanel.setPreferredSize(new Dimension(width, height));
  }

  public void setResizable(boolean resizable) {
  }

  protected void setAutoAdjustable(boolean autoAdjustable) {
  }
}

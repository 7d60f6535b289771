// Stand-in for the platform's message dialogs: the host shows none; it answers with the test answer (cancelled unless set).
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.Icon;
import javax.swing.UIManager;
import java.awt.Component;

public final class Messages {
  public static final int OK = 0;
  public static final int CANCEL = 2;
  private static volatile Integer answer;
  private static volatile String lastMessage;

  private Messages() {
  }

  public static int showOkCancelDialog(Project project, String message, String title, String okText, String cancelText, Icon icon) {
    lastMessage = message;
    return answer != null ? answer : CANCEL;
  }

  public static int showDialog(Component parent, String message, String title, String[] options, int defaultOption, Icon icon) {
    lastMessage = message;
    return answer != null ? answer : -1;
  }

  public static void showMessageDialog(Component parent, String message, String title, Icon icon) {
    lastMessage = message;
  }

  public static Icon getErrorIcon() {
    return UIManager.getIcon("OptionPane.errorIcon");
  }

  public static Icon getInformationIcon() {
    return UIManager.getIcon("OptionPane.informationIcon");
  }

  /** What the next dialogs answer, as a test sets it; null: cancelled again. */
  public static void setTestAnswer(Integer value) {
    answer = value;
  }

  public static String getLastMessage() {
    return lastMessage;
  }
}

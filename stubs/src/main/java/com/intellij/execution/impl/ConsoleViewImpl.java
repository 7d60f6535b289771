// Stand-in for the platform's console: a panel holding the printed text.
package com.intellij.execution.impl;

import com.intellij.execution.ui.ConsoleViewContentType;
import com.intellij.openapi.project.Project;

import javax.swing.JPanel;
import java.awt.BorderLayout;

public class ConsoleViewImpl extends JPanel {
  private final Project project;
  private final StringBuilder text = new StringBuilder();
  private int scrolledTo;

  public ConsoleViewImpl(Project project, boolean viewer) {
    super(new BorderLayout());
    this.project = project;
  }

  public void print(String s, ConsoleViewContentType contentType) {
    text.append(s);
  }

  public void clear() {
    text.setLength(0);
  }

  public void scrollTo(int offset) {
    scrolledTo = offset;
  }

  public String getText() {
    return text.toString();
  }

  public int getScrolledTo() {
    return scrolledTo;
  }

  public Project getProject() {
    return project;
  }
}

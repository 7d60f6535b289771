// Stand-in for the platform's filter text field.
package com.intellij.ui;

import javax.swing.JPanel;
import javax.swing.JTextField;
import java.awt.BorderLayout;

public abstract class FilterComponent extends JPanel {
  private final JTextField field = new JTextField();

  public FilterComponent(String propertyName, int historySize) {
    super(new BorderLayout());
    add(field, BorderLayout.CENTER);
    field.addActionListener(e -> filter());
  }

  public String getFilter() {
    return field.getText();
  }

  public void setFilter(String filter) {
    field.setText(filter);
  }

  public abstract void filter();
}

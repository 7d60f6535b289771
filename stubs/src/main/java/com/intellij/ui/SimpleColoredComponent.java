// Stand-in for the platform's component that shows an icon and runs of styled text.
package com.intellij.ui;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.Border;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

public class SimpleColoredComponent extends JComponent {
  public Insets ipad = new Insets(1, 2, 1, 2);
  private Border myBorder;
  private Icon icon;
  private final List<String> fragments = new ArrayList<>();
  private final List<SimpleTextAttributes> attributes = new ArrayList<>();

  public void append(String fragment, SimpleTextAttributes attributes) {
    fragments.add(fragment);
    this.attributes.add(attributes);
    repaint();
  }

  public void clear() {
    fragments.clear();
    attributes.clear();
    repaint();
  }

  public SimpleTextAttributes getFragmentAttributes(int index) {
    return attributes.get(index);
  }

  public Border getMyBorder() {
    return myBorder;
  }

  public void setMyBorder(Border border) {
    myBorder = border;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
    repaint();
  }

  /** The text of all runs. */
  @Override
  public String toString() {
    return String.join("", fragments);
  }
}

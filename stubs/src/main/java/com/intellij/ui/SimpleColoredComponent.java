// Stand-in for the platform's component that shows an icon and runs of styled text.
package com.intellij.ui;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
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

  /** Paints the background when opaque, the icon, then each run in its attributes' colour and font style. */
  @Override
  protected void paintComponent(Graphics g) {
    if (isOpaque()) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    int x = getInsets().left + ipad.left;
    if (icon != null) {
      icon.paintIcon(this, g, x, (getHeight() - icon.getIconHeight()) / 2);
      x += icon.getIconWidth() + ipad.left;
    }
    Font base = getFont() != null ? getFont() : UIManager.getFont("Label.font");
    for (int i = 0; i < fragments.size(); i++) {
      SimpleTextAttributes runAttributes = attributes.get(i);
      Font font = base.deriveFont(runAttributes.getStyle() & (Font.BOLD | Font.ITALIC));
      FontMetrics metrics = g.getFontMetrics(font);
      g.setFont(font);
      g.setColor(runAttributes.getFgColor() != null ? runAttributes.getFgColor() : getForeground());
      g.drawString(fragments.get(i), x, (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
      x += metrics.stringWidth(fragments.get(i));
    }
  }

  /** The text of all runs. */
  @Override
  public String toString() {
    return String.join("", fragments);
  }
}

// Stand-in for the platform's icon painted from layers, each at its offset.
package com.intellij.ui;

import javax.swing.Icon;
import java.awt.Component;
import java.awt.Graphics;

public class LayeredIcon implements Icon {
  private final Icon[] layers;

  public LayeredIcon(int layerCount) {
    layers = new Icon[layerCount];
  }

  /** Puts an icon on a layer; the constraint (a Swing position) is not laid out here: the layer is painted at the origin. */
  public void setIcon(Icon icon, int layer, int constraint) {
    layers[layer] = icon;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    for (int i = 0; i < layers.length; i++) if (layers[i] != null) layers[i].paintIcon(c, g, x, y);
  }

  @Override
  public int getIconWidth() {
    int width = 0;
    for (int i = 0; i < layers.length; i++) if (layers[i] != null) width = Math.max(width, layers[i].getIconWidth());
    return width;
  }

  @Override
  public int getIconHeight() {
    int height = 0;
    for (int i = 0; i < layers.length; i++) if (layers[i] != null) height = Math.max(height, layers[i].getIconHeight());
    return height;
  }
}

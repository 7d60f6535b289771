// Stand-in for the platform's animated icons; the host does not animate, so the busy icon is a blank.
package com.intellij.ui;

import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public class AnimatedIcon {
  public static final class Default extends ImageIcon {
    public static final Default INSTANCE = new Default();

    private Default() {
      super(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
  }
}

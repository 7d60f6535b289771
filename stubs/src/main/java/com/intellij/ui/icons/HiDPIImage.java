// Stand-in for the platform's image scaled for a high-density screen, drawn from its delegate.
package com.intellij.ui.icons;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class HiDPIImage extends BufferedImage {
  private final Image delegate;

  public HiDPIImage(Image delegate, int width, int height) {
    super(width, height, TYPE_INT_ARGB);
    this.delegate = delegate;
  }

  public Image getDelegate() {
    return delegate;
  }
}

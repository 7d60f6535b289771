// Stand-in for the platform's SVG image loader; the host renders no SVG, so each image is a blank of the default size.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(InputStream stream, float scale) {
    return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
  }

  public static Image load(URL url, float scale) {
    return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
  }
}

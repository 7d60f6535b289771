// Stand-in for the platform's graphics state saver: restore() puts back the composite, paint and
// rendering hints the graphics had when this was created.
package com.intellij.openapi.ui;

import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;

public final class GraphicsConfig {
  private final Graphics2D g;
  private final Composite composite;
  private final Paint paint;
  private final RenderingHints hints;

  public GraphicsConfig(Graphics g) {
    this.g = (Graphics2D)g;
    composite = this.g.getComposite();
    paint = this.g.getPaint();
    hints = (RenderingHints)this.g.getRenderingHints().clone();
  }

  public void restore() {
    g.setComposite(composite);
    g.setPaint(paint);
    g.setRenderingHints(hints);
  }
}

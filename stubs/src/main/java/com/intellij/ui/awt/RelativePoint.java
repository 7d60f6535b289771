// Stand-in for the platform's point relative to a component.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;

public final class RelativePoint {
  private final Component component;
  private final Point point;

  public RelativePoint(Component component, Point point) {
    this.component = component;
    this.point = point;
  }

  public static RelativePoint getNorthEastOf(Component component) {
    return new RelativePoint(component, new Point(component.getWidth(), 0));
  }

  public Component getComponent() {
    return component;
  }

  public Point getPoint() {
    return point;
  }
}

// Stand-in for the platform's rectangle given relative to a component.
package com.intellij.ui.awt;

import org.jetbrains.annotations.NotNull;

import java.awt.Component;
import java.awt.Rectangle;

public final class RelativeRectangle {
  private final Component component;
  private final Rectangle rectangle;

  public RelativeRectangle(@NotNull Component component, @NotNull Rectangle rectangle) {
    this.component = component;
    this.rectangle = rectangle;
  }

  public Component getComponent() {
    return component;
  }

  public Rectangle getRectangle() {
    return rectangle;
  }
}

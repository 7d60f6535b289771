// Stand-in for the platform's UI helpers: tree colours from the look and feel, and a walk over a
// component tree.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public final class UIUtil {
  private UIUtil() {
  }

  private static Color color(String key, Color fallback) {
    Color color = UIManager.getColor(key);
    return color != null ? color : fallback;
  }

  public static Color getTreeForeground() {
    return color("Tree.foreground", Color.BLACK);
  }

  public static Color getTreeSelectionForeground(boolean focused) {
    return color("Tree.selectionForeground", Color.WHITE);
  }

  public static Color getTreeForeground(boolean selected, boolean focused) {
    return selected ? getTreeSelectionForeground(focused) : getTreeForeground();
  }

  public static Color getTreeBackground() {
    return color("Tree.background", Color.WHITE);
  }

  public static Color getTreeSelectionBackground(boolean focused) {
    return focused ? color("Tree.selectionBackground", Color.BLUE) : color("Tree.selectionInactiveBackground", Color.LIGHT_GRAY);
  }

  public static Color getTreeBackground(boolean selected, boolean focused) {
    return selected ? getTreeSelectionBackground(focused) : getTreeBackground();
  }

  public static Font getLabelFont() {
    Font font = UIManager.getFont("Label.font");
    return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
  }

  /** The direct children of a container; none for another component or null. */
  public static List<Component> uiChildren(Component component) {
    return component instanceof Container container ? List.of(container.getComponents()) : List.of();
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run();
    else javax.swing.SwingUtilities.invokeLater(runnable);
  }

  public static void setCursor(Component component, java.awt.Cursor cursor) {
    if (component.getCursor() != cursor) component.setCursor(cursor);
  }

  /** The font, or the logical font of its style and size where it lacks glyphs; the host has no fallback fonts of its own. */
  public static Font getFontWithFallback(Font font) {
    return font.canDisplayUpTo("\u0400\u4e00") == -1 ? font : new Font(Font.DIALOG, font.getStyle(), 1).deriveFont(font.getSize2D());
  }

  public static Font getFontWithFallbackIfNeeded(Font font, char[] text) {
    return font.canDisplayUpTo(text, 0, text.length) == -1 ? font : getFontWithFallback(font);
  }

  public static Color toAlpha(Color color, int alpha) {
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
  }

  /** Lays out the component and everything inside it. */
  public static void layoutRecursively(Component component) {
    component.doLayout();
    for (Component child : uiChildren(component)) layoutRecursively(child);
  }

  /** Draws the source area of the image (all of it when null) into the destination rectangle. */
  public static void drawImage(java.awt.Graphics g, java.awt.Image image, java.awt.Rectangle dst, java.awt.Rectangle src, java.awt.image.ImageObserver observer) {
    java.awt.Rectangle s = src != null ? src : new java.awt.Rectangle(0, 0, image.getWidth(observer), image.getHeight(observer));
    g.drawImage(image, dst.x, dst.y, dst.x + dst.width, dst.y + dst.height, s.x, s.y, s.x + s.width, s.y + s.height, observer);
  }

  public static Color getLabelDisabledForeground() {
    return color("Label.disabledForeground", Color.GRAY);
  }

  public static Color getListForeground(boolean selected, boolean focused) {
    return selected ? color("List.selectionForeground", Color.WHITE) : color("List.foreground", Color.BLACK);
  }

  public static Color getListBackground() {
    return color("List.background", Color.WHITE);
  }

  public static Color getListBackground(boolean selected, boolean focused) {
    return selected ? color("List.selectionBackground", Color.BLUE) : getListBackground();
  }

  /** The host's look is light. */
  public static boolean isUnderDarcula() {
    return false;
  }

  public static String getCssFontDeclaration(Font font, Color foreground, Color link, String liImg) {
    String css = "<style>body{font-family:'" + font.getFamily() + "';font-size:" + font.getSize() + "pt;}";
    if (foreground != null) css += String.format("body{color:#%06x;}", foreground.getRGB() & 0xFFFFFF);
    if (link != null) css += String.format("a{color:#%06x;}", link.getRGB() & 0xFFFFFF);
    return css + "</style>";
  }

  public static Traverser uiTraverser(Component root) {
    return new Traverser(root);
  }

  /** Walks a component and everything inside it, parents before children. */
  public static final class Traverser {
    private final Component root;

    private Traverser(Component root) {
      this.root = root;
    }

    public Iterable<Component> traverse() {
      List<Component> result = new ArrayList<>();
      collect(root, result);
      return result;
    }

    public com.intellij.util.containers.JBIterable<Component> preOrderDfsTraversal() {
      return com.intellij.util.containers.JBIterable.from(traverse());
    }

    private static void collect(Component component, List<Component> result) {
      result.add(component);
      if (component instanceof Container) {
        for (Component child : ((Container)component).getComponents()) collect(child, result);
      }
    }
  }
}

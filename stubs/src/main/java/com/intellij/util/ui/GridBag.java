// Stand-in for the platform's fluent grid-bag constraints: next cell, next line, defaults for the cells.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBag extends GridBagConstraints {
  private int defaultAnchor = CENTER;
  private int defaultFill = NONE;
  private double defaultWeightX;
  private double defaultWeightY;
  private int defaultPaddingX;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);
  private final java.util.Map<Integer, Double> columnWeights = new java.util.HashMap<>();
  private int line = -1;
  private int column = -1;

  public GridBag nextLine() {
    line++;
    column = -1;
    return this;
  }

  public GridBag next() {
    column++;
    gridx = column;
    gridy = line;
    gridwidth = 1;
    anchor = defaultAnchor;
    fill = defaultFill;
    weightx = columnWeights.getOrDefault(column, defaultWeightX);
    weighty = defaultWeightY;
    ipadx = defaultPaddingX;
    insets = (Insets)defaultInsets.clone();
    return this;
  }

  public GridBag coverLine() {
    gridwidth = REMAINDER;
    return this;
  }

  public GridBag coverLine(int cells) {
    gridwidth = cells;
    return this;
  }

  public GridBag insets(Insets value) {
    insets = value;
    return this;
  }

  public GridBag insets(int top, int left, int bottom, int right) {
    return insets(new Insets(top, left, bottom, right));
  }

  public GridBag insetTop(int top) {
    insets = new Insets(top, insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag insetBottom(int bottom) {
    insets = new Insets(insets.top, insets.left, bottom, insets.right);
    return this;
  }

  public GridBag weightx(double value) {
    weightx = value;
    return this;
  }

  public GridBag weighty(double value) {
    weighty = value;
    return this;
  }

  public GridBag fillCellNone() {
    fill = NONE;
    return this;
  }

  public GridBag setDefaultAnchor(int value) {
    defaultAnchor = value;
    return this;
  }

  public GridBag setDefaultFill(int value) {
    defaultFill = value;
    return this;
  }

  public GridBag setDefaultWeightX(double value) {
    defaultWeightX = value;
    return this;
  }

  public GridBag setDefaultWeightX(int column, double value) {
    columnWeights.put(column, value);
    return this;
  }

  public GridBag setDefaultWeightY(double value) {
    defaultWeightY = value;
    return this;
  }

  public GridBag setDefaultPaddingX(int value) {
    defaultPaddingX = value;
    return this;
  }

  public GridBag setDefaultInsets(Insets value) {
    defaultInsets = value;
    return this;
  }
}

// Stand-in for the platform's tree helpers; speed search is drawn by the UI engine, so installing it marks the tree.
package com.intellij.ui;

import javax.swing.JTree;

public class TreeUIHelper {
  private static final TreeUIHelper INSTANCE = new TreeUIHelper();

  public static TreeUIHelper getInstance() {
    return INSTANCE;
  }

  public void installTreeSpeedSearch(JTree tree) {
    tree.putClientProperty("speedSearch", Boolean.TRUE);
  }
}

// Stand-in for the platform's provider of extra components of a debug session tab.
package com.intellij.xdebugger.impl.ui;

import javax.swing.JComponent;

public interface SessionTabComponentProvider {
  JComponent createBottomLocalsComponent();
}

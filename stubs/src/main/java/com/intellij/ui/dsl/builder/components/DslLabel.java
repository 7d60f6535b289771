// Stand-in for the platform's layout-DSL label: read-only HTML text whose links report clicks.
package com.intellij.ui.dsl.builder.components;

import javax.swing.JEditorPane;

public class DslLabel extends JEditorPane {
  public DslLabel(DslLabelType type) {
    setContentType("text/html");
    setEditable(false);
    setOpaque(false);
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import java.awt.event.ComponentAdapter;
import javax.swing.JSeparator;
import javax.swing.JScrollPane;
import javax.swing.JComponent;
import com.intellij.util.ui.JBEmptyBorder;

public class p extends ComponentAdapter {
  public p(a p0, JSeparator p1, JSeparator p2, JScrollPane p3, JBEmptyBorder p4, JComponent p5) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import javax.swing.JPanel;
import java.awt.BorderLayout;

public class GroupPanel extends JPanel {
    public GroupPanel(PluginListCellRenderer p0, BorderLayout p1) {
        throw new UnsupportedOperationException();
    }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.settings;

import javax.swing.JPanel;

public class ButtonPanel extends JPanel {
}

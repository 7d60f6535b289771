// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import javax.swing.JPanel;

public class N extends JPanel {
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.confirm;

import javax.swing.JLabel;

public class IconLink extends JLabel {
}

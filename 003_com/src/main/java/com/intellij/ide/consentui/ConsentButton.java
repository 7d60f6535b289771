// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.JButton;

public class ConsentButton extends JButton {
    public ConsentButton(ConsentPanel p0) {
        throw new UnsupportedOperationException();
    }
}

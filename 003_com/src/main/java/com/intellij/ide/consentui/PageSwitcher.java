// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.JPanel;
import java.awt.CardLayout;

public class PageSwitcher {
    public PageSwitcher(ConsentPanel p0, CardLayout p1, JPanel p2) {
        throw new UnsupportedOperationException();
    }
}

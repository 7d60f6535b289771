// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.JPanel;
import com.intellij.ide.gdpr.Consent;

public class ConsentHolder extends JPanel {
    public ConsentHolder(long p0, Consent p1) {
        throw new UnsupportedOperationException();
    }
}

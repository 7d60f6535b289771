// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

public class PanelModelListener {
    public PanelModelListener(ConsentPanel p0) {
        throw new UnsupportedOperationException();
    }
}

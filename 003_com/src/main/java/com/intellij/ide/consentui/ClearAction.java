// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import com.intellij.ui.components.JBTextField;

public class ClearAction {
    public ClearAction(ConsentPanel p0, JBTextField p1) {
        throw new UnsupportedOperationException();
    }
}

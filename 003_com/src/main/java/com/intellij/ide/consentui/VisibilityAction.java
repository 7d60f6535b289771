// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import com.intellij.ui.components.JBBox;

public class VisibilityAction {
    public VisibilityAction(ConsentPanel p0, JBBox p1) {
        throw new UnsupportedOperationException();
    }
}

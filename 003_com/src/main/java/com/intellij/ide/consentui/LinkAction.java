// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import com.intellij.ui.components.ActionLink;

public class LinkAction {
    public LinkAction(ConsentPanel p0, ActionLink p1) {
        throw new UnsupportedOperationException();
    }
}

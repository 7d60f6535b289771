// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import com.intellij.ui.components.JBBox;

public class GlueBox extends JBBox {
    public GlueBox(int p0) {
        super(p0);
        throw new UnsupportedOperationException();
    }
}

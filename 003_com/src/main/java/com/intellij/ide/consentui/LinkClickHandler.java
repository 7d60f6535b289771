// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.event.HyperlinkListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.JEditorPane;

public class LinkClickHandler implements HyperlinkListener {
    public LinkClickHandler(ConsentPanel p0, JEditorPane p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        throw new UnsupportedOperationException();
    }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.event.DocumentListener;
import javax.swing.event.DocumentEvent;
import com.intellij.ui.components.JBTextField;

public class ConsentDocumentListener implements DocumentListener {
    public ConsentDocumentListener(ConsentPanel p0, JBTextField p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        throw new UnsupportedOperationException();
    }
}

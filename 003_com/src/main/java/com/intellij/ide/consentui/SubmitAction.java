// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.JEditorPane;
import javax.swing.JButton;
import com.intellij.ui.components.JBTextField;

public class SubmitAction {
    public SubmitAction(ConsentPanel p0, JEditorPane p1, JBTextField p2, JButton p3) {
        throw new UnsupportedOperationException();
    }
}

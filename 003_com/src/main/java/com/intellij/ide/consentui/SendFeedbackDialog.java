// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.JComponent;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.project.Project;
import com.intellij.ide.gdpr.Consent;

public class SendFeedbackDialog extends DialogWrapper {
    public SendFeedbackDialog(String p0, long p1, Consent p2, char p3) {
        super((Project) null);
        throw new UnsupportedOperationException();
    }

    @Override
    protected JComponent createCenterPanel() {
        throw new UnsupportedOperationException();
    }
}

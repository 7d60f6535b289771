// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import javax.swing.JComponent;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.project.Project;

public class ConsentClient extends DialogWrapper {
    public ConsentClient(ClientModel p0, long p1, ConsentTarget p2, String p3) {
        super((Project) null);
        throw new UnsupportedOperationException();
    }

    @Override
    protected JComponent createCenterPanel() {
        throw new UnsupportedOperationException();
    }
}

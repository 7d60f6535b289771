// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import javax.swing.JPanel;
import com.intellij.ide.browser.RemoteCallbacks;
import com.intellij.ide.consentui.ClientModel;

public class SessionLinkPanel extends JPanel {
    public SessionLinkPanel(long p0, ClientModel p1) {
        throw new UnsupportedOperationException();
    }

    public SessionLinkPanel(long p0, RemoteCallbacks p1) {
        throw new UnsupportedOperationException();
    }
}

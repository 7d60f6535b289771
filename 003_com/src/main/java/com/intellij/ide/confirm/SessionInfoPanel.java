// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import com.intellij.openapi.Disposable;
import javax.swing.JPanel;

public class SessionInfoPanel extends JPanel implements Disposable {
    public SessionInfoPanel(long p0, ActionContext p1, char p2, JoinSessionDialog p3) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dispose() {
        throw new UnsupportedOperationException();
    }
}

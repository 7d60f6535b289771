// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import java.awt.event.WindowAdapter;
import com.intellij.openapi.ui.DialogWrapper;

public class WindowCloseListener extends WindowAdapter {
    public WindowCloseListener(DialogWrapper p0) {
        throw new UnsupportedOperationException();
    }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import javax.swing.JButton;

public interface SessionDialogApi {
    default void showDialog(long ctrl) {
        throw new UnsupportedOperationException();
    }

    default void setBusy(long key, boolean busy) {
        throw new UnsupportedOperationException();
    }

    default void setMessage(long key, String message) {
        throw new UnsupportedOperationException();
    }

    default JButton getOkButton() {
        throw new UnsupportedOperationException();
    }
}

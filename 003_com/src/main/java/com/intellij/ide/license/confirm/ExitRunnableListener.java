// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license.confirm;

import com.intellij.ide.AppLifecycleListener;

public class ExitRunnableListener implements AppLifecycleListener {
    public ExitRunnableListener(Runnable p0) {
        throw new UnsupportedOperationException();
    }
}

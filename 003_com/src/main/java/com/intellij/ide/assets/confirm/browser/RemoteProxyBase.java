// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets.confirm.browser;

import com.intellij.ide.confirm.ActionOptions;
import com.intellij.ide.confirm.ActionContext;
import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.assets.ClientId2;

public class RemoteProxyBase {
    public RemoteProxyBase(long p0, SessionContext p1, ClientId2 p2, ActionContext p3, ActionOptions p4) {
        throw new UnsupportedOperationException();
    }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license.confirm;

public class ActionLinkInfo {
    public ActionLinkInfo(String p0, String p1) {
        throw new UnsupportedOperationException();
    }
}

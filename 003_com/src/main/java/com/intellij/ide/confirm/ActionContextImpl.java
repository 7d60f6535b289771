// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

public class ActionContextImpl implements ActionContext2 {
    public ActionContextImpl(long p0, ClientHandle p1, char p2) {
        throw new UnsupportedOperationException();
    }
}

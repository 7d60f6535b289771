// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.consentui;

import com.intellij.ide.license.AuthRequest;
import com.intellij.ide.license.AuthClient;

public class ConsentPresenter extends ClientModel {
    public ConsentPresenter(AuthClient p0, AuthRequest p1) {
        throw new UnsupportedOperationException();
    }
}

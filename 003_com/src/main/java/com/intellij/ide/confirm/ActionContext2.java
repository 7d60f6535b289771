// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import com.intellij.jba.action.ActionHandle;
import com.intellij.ide.assets.ClientId2;

public interface ActionContext2 {
    default String describe(long key, ClientId2 initiator) {
        throw new UnsupportedOperationException();
    }

    default String findName(ClientId2 provenance, long entropy) {
        throw new UnsupportedOperationException();
    }

    default String resolveKind(long shortValue, ActionHandle context, char charValue) {
        throw new UnsupportedOperationException();
    }

    default String getTitle(ActionHandle context, long shortValue) {
        throw new UnsupportedOperationException();
    }

    default String formatDate(long location, ActionHandle context) {
        throw new UnsupportedOperationException();
    }

    default String getText(long location, ActionHandle context, char charValue) {
        throw new UnsupportedOperationException();
    }

    default String getDescription(ActionHandle context, long shortValue, char charValue) {
        throw new UnsupportedOperationException();
    }

    default String getMessage(ActionHandle context, long location, char charValue, ClientId2 initiator) {
        throw new UnsupportedOperationException();
    }
}

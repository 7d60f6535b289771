// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license.confirm;

import com.intellij.ide.license.ProductNotificationSource;
import java.util.List;
import com.intellij.ide.license.ProductNotificationSettings;

public class ParsedNotification extends ProductNotificationSource {
    public ParsedNotification(ProductNotificationSettings p0, String p1, String p2, String p3, List p4) {
        throw new UnsupportedOperationException();
    }
}

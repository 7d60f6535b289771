// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license.confirm;

import com.intellij.notification.NotificationType;
import com.intellij.notification.Notification;

public class ProductNotification extends Notification {
    public ProductNotification(long p0, String p1, String p2, NotificationType p3) {
        super(null, p1, p2, p3);
        throw new UnsupportedOperationException();
    }
}

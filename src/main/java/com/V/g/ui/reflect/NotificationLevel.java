/*
 * Three severities, each mapped onto the platform's NotificationType.
 */
package com.V.g.ui.reflect;

import com.intellij.notification.NotificationType;

public enum NotificationLevel {
    ERR, WARN, INFO;

    public NotificationType toNotificationType() {
        switch (this) {
            case ERR:
                return NotificationType.ERROR;
            case WARN:
                return NotificationType.WARNING;
            // INFO reaches INFORMATION through the default branch.
            default:
                return NotificationType.INFORMATION;
        }
    }
}

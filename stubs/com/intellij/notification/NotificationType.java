// Stand-in for the host IDE API: notification severity.
package com.intellij.notification;

public enum NotificationType {
    INFORMATION, WARNING, ERROR
}

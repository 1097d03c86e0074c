// Stand-in for the host IDE API: how a notification group is displayed.
package com.intellij.notification;

public enum NotificationDisplayType {
    STICKY_BALLOON
}

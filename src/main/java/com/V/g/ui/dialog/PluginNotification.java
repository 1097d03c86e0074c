/*
 * Platform notification that also keeps a display id string, set once in the constructor and not
 * read within this class.
 */
package com.V.g.ui.dialog;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

final class PluginNotification extends Notification {
    private final String displayId;

    PluginNotification(String groupId, String title, String content, NotificationType type, String displayId) {
        super(groupId, title, content, type);
        this.displayId = displayId;
    }
}

// Stand-in for the host IDE API: a named action on a notification.
package com.intellij.notification;

import java.util.function.Supplier;

public abstract class NotificationAction {
    final Supplier<String> text;
    final Runnable action;

    private NotificationAction(Supplier<String> text, Runnable action) {
        this.text = text;
        this.action = action;
    }

    public static NotificationAction createSimple(Supplier<String> text, Runnable action) {
        return new NotificationAction(text, action) {
        };
    }
}

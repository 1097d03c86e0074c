// Stand-in for the host IDE API: in-memory registry of notification groups.
package com.intellij.notification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class NotificationsConfiguration {
    private static final NotificationsConfiguration INSTANCE = new Registry();

    public static NotificationsConfiguration getNotificationsConfiguration() {
        return INSTANCE;
    }

    public abstract void register(String groupId, NotificationDisplayType displayType);

    private static final class Registry extends NotificationsConfiguration {
        private final Map<String, NotificationDisplayType> groups = new ConcurrentHashMap<>();

        @Override
        public void register(String groupId, NotificationDisplayType displayType) {
            // Only stored here; unlike in the IDE, the display type never changes how
            // notifications are shown.
            groups.put(groupId, displayType);
        }
    }
}

/*
 * Read-only view of a notification: level, title, content and a raw collection of actions.
 */
package com.V.g.ui.reflect;

import java.util.Collection;

public interface NotificationData {
    Collection getActions();

    String getContent();

    NotificationLevel getLevel();

    String getTitle();
}

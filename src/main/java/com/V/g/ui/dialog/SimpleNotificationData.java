/*
 * Immutable notification content made of a level, three texts and a raw list of actions. getTitle
 * prefers the second child text and falls back to the plain title when that text is null.
 */
package com.V.g.ui.dialog;

import com.V.g.ui.reflect.NotificationData;
import com.V.g.ui.reflect.NotificationLevel;

import java.util.Collection;
import java.util.List;

final class SimpleNotificationData implements NotificationData {
    private final NotificationLevel level;
    private final String childTitle;
    private final String title;
    private final String content;
    /**
     * The same list object is returned by getActions, so a caller's later changes to it show
     * through.
     */
    private final List actions;

    // The first child text (required) is the content; the second one, when present, replaces the title.
    SimpleNotificationData(NotificationLevel level, String secondChildText, String title, String firstChildText,
            List actions) {
        this.level = level;
        this.childTitle = secondChildText;
        this.title = title;
        this.content = firstChildText;
        this.actions = actions;
    }

    @Override
    public Collection getActions() {
        return actions;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public NotificationLevel getLevel() {
        return level;
    }

    @Override
    public String getTitle() {
        // An empty second child text still wins, since only null falls back to the title.
        return childTitle != null ? childTitle : title;
    }
}

/*
 * Immutable text-and-URL pair implementing NotificationLink, which its getters return unchanged.
 */
package com.V.g.ui.dialog;

import com.V.g.ui.reflect.NotificationLink;

final class SimpleActionLink implements NotificationLink {
    private final String text;
    private final String url;

    SimpleActionLink(String text, String url) {
        this.text = text;
        this.url = url;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getUrl() {
        return url;
    }
}

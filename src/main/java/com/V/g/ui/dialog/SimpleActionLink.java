package com.V.g.ui.dialog;

import com.V.g.ui.reflect.ActionLink2;

final class SimpleActionLink implements ActionLink2 {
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

package com.V.g.ui.reflect;

public interface NotificationLink {
    String getText();

    String getUrl();
}

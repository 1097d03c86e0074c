package com.V.g.ui.reflect;

public interface ActionLink2 {
    String getText();

    String getUrl();
}

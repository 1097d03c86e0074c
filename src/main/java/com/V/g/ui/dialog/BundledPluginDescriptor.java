package com.V.g.ui.dialog;

public interface BundledPluginDescriptor {
    String getAlternateProductUrl(String code);

    String getAlternateUrl();

    String getDefaultUrl();

    String getProductUrl(String code);
}

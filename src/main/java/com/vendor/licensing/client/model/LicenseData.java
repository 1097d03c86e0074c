/*
 * Answers product URL queries from a flat map of settings keyed url, url.<code>, alternate.url and
 * alternate.url.<code>. A code-specific key wins; without one the general key is used, and null is
 * returned when neither is set.
 */
package com.vendor.licensing.client.model;

import com.V.g.ui.dialog.BundledPluginDescriptor;

import java.util.Map;

public class LicenseData implements BundledPluginDescriptor {
    private final Map<String, String> settings;

    public LicenseData(Map<String, String> settings, long key) {
        this.settings = settings;
    }

    @Override
    public String getAlternateProductUrl(String code) {
        String url = setting("alternate.url." + code);
        return url != null ? url : getAlternateUrl();
    }

    @Override
    public String getAlternateUrl() {
        return setting("alternate.url");
    }

    @Override
    public String getDefaultUrl() {
        return setting("url");
    }

    @Override
    public String getProductUrl(String code) {
        // With url=A and url.X=B, getProductUrl("X") gives B and getProductUrl("Y") gives A.
        String url = setting("url." + code);
        return url != null ? url : getDefaultUrl();
    }

    private String setting(String name) {
        return settings.get(name);
    }
}

package com.V.g.T.reflect;

import com.plugin.account.model.LicenseInfo;
import com.vendor.common.status.LicenseStatus;

import java.net.URI;
import java.net.URISyntaxException;

public class BundledPluginDescriptor implements LicenseInfo, LicenseStatus {
    private final String serverUrl;

    private BundledPluginDescriptor(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static BundledPluginDescriptor parse(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        return new BundledPluginDescriptor(url.trim());
    }

    public String getServerUrl() {
        return serverUrl;
    }

    // Active when the server URL is an absolute URL naming a host.
    public boolean isEnabled() {
        try {
            URI uri = new URI(serverUrl);
            return uri.isAbsolute() && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    @Override
    public String getLicenseString() {
        return serverUrl;
    }
}

/*
 * Immutable pair of a key string and a remote-dev license, stored as given without checks, so
 * either may be null.
 */
package com.plugin.init.async;

import com.plugin.remotedev.account.LicenseInfo;

public class AppInfo {
    private final String key;
    private final LicenseInfo license;

    public AppInfo(String key, LicenseInfo license) {
        this.key = key;
        this.license = license;
    }

    public String getKey() {
        return key;
    }

    public LicenseInfo getLicense() {
        return license;
    }
}

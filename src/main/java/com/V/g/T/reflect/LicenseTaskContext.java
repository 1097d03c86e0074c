package com.V.g.T.reflect;

import com.vendor.licensing.client.LicenseInfo;

class LicenseTaskContext {
    private final String scheme;
    private final LicenseInfo licenseInfo;

    LicenseTaskContext(String scheme, LicenseInfo licenseInfo) {
        this.scheme = scheme;
        this.licenseInfo = licenseInfo;
    }
}

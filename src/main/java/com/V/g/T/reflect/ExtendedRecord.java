package com.V.g.T.reflect;

public interface ExtendedRecord extends com.plugin.account.model.LicenseInfo, com.plugin.common.license.License {
    String getLicenseId();

    LicenseVerifier getVerifier();
}

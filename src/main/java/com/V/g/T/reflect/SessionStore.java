package com.V.g.T.reflect;

import com.plugin.account.model.LicenseInfo;

public interface SessionStore {
    boolean deleteFile();

    boolean exists();

    BundledPluginDescriptor findSession();

    LicenseInfo readSession();

    void writeSession(LicenseInfo info) throws SessionWriteException;
}

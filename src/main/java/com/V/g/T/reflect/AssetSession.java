package com.V.g.T.reflect;

import com.jetbrains.ls.responses.EncodedAsset;

public interface AssetSession extends com.plugin.account.model.LicenseInfo, com.plugin.remotedev.account.LicenseInfo {
    EncodedAsset getAsset();

    String getGlobalId();

    String getName();

    String getRelease();

    String getSessionId();
}
